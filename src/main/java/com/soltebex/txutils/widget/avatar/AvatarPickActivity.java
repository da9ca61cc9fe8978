/*
 * Opens the album library for one picture with no layout of its own, crops the chosen file to a
 * centred square no larger than the requested size and uploads it with FileUploader. It then
 * finishes with RESULT_OK and the upload result, RESULT_CANCELED, or RESULT_ERROR and a reason.
 * The album callbacks reach the activity through the static sCurrent rather than the instance that
 * opened the album, so a recreated activity still gets the answer.
 */
package com.soltebex.txutils.widget.avatar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The window-less step of {@link AvatarPicker}: opens the album for one picture, crops it, uploads
 * it and hands the result back to the activity that started it.
 */
public class AvatarPickActivity extends Activity {
    /**
     * The instance the album callbacks report to; every onCreate sets it and onDestroy clears it.
     */
    private static AvatarPickActivity sCurrent;

    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 200 pixels when the starter gave no size.
        size = getIntent().getIntExtra(AvatarPicker.EXTRA_SIZE, 200);
        sCurrent = this;
        // A recreated activity does not open the album a second time; sCurrent is set before this
        // return so the answer from the album opened earlier reaches this instance.
        if (savedInstanceState != null) {
            return;
        }
        Album.image(this)
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .onResult(files -> {
                    if (sCurrent != null) {
                        sCurrent.onPicked(files);
                    }
                })
                .onCancel(result -> {
                    if (sCurrent != null) {
                        sCurrent.setResult(RESULT_CANCELED);
                        sCurrent.finish();
                    }
                })
                .start();
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points here, so a newer instance that already took the field
        // keeps it.
        if (sCurrent == this) {
            sCurrent = null;
        }
        super.onDestroy();
    }

    private void onPicked(ArrayList<AlbumFile> files) {
        // A missing or empty choice is handled as a cancel.
        if (files == null || files.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String path;
        try {
            // Only the first file is used, as the album runs in single choice.
            path = crop(files.get(0).getPath());
        } catch (IOException e) {
            fail("图片读取失败");
            return;
        }
        FileUploader.upload(Collections.singletonList(path), new HttpCallback<TxFileResult>() {
            @Override
            public void onSuccess(TxFileResult result) {
                setResult(RESULT_OK, new Intent().putExtra("result", result));
                finish();
            }

            @Override
            public void onError(TxException exception) {
                fail(exception.getDetailMessage());
            }
        });
    }

    /**
     * Writes the centred square of the picture, scaled down to at most size pixels a side, as a
     * JPEG in the cache folder and returns its path.
     */
    private String crop(String source) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        // decodeFile gives null for a file it cannot read as a picture, so this case goes through
        // the same failure path as a write error.
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        // For a 400x300 picture side is 300 and the square starts at (50, 0); with size 200 it is
        // then scaled to 200x200, while a square no larger than size keeps its pixels.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        if (side > size) {
            square = Bitmap.createScaledBitmap(square, size, size, true);
        }
        // The time stamp gives each pick its own file in the cache folder.
        File out = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return out.getAbsolutePath();
    }

    private void fail(String reason) {
        // Carries the reason as the extra result_error, under the result code RESULT_ERROR.
        setResult(AvatarPicker.RESULT_ERROR, new Intent().putExtra("result_error", reason));
        finish();
    }
}
