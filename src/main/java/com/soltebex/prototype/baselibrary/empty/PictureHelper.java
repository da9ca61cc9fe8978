/*
 * Wraps three picture tasks. pickImages opens the Album multi-choice picker with the camera on.
 * saveBitmap writes a bitmap as a JPEG into the download folder of external storage and asks the
 * media scanner to index it. downloadAndSave loads a URL through Glide as a bitmap, saves it under
 * a prefixed timestamp name, and toasts success or failure.
 */
package com.soltebex.prototype.baselibrary.empty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.txutils.TxConfiguration;
import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.log.LogUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PictureHelper {

    public static void pickImages(Activity activity, ArrayList<AlbumFile> mAlbumFileList,
                                  Action<ArrayList<AlbumFile>> callback, Action<String> cancel) {
        // Defaults to at most three selected images.
        pickImages(activity, mAlbumFileList, 3, callback, cancel);
    }

    public static void pickImages(Activity activity, ArrayList<AlbumFile> mAlbumFileList,
                                  int maxNumber, Action<ArrayList<AlbumFile>> callback, Action<String> cancel) {
        // checkedList pre-ticks the earlier selection, so reopening the picker keeps it; results
        // and cancellation go to the given callbacks.
        Album.image(activity) // Image selection.
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(maxNumber)
                .checkedList(mAlbumFileList)
                .filterSize(new Filter<Long>() {
                    @Override
                    public boolean filter(Long attributes) {
                        // Returns true for any size under 20480: 10000 gives true and 30000 gives
                        // false. afterFilterVisibility(false) keeps the entries the picker filters
                        // out of view.
                        long maxSize = 20480L;
                        boolean result = attributes < maxSize;
                        return result;
                    }
                })
                .afterFilterVisibility(false)
                .onResult(callback)
                .onCancel(cancel)
                .start();
    }

    /**
     * 保存方法
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String filename) {
        // mkdir creates only this one level, so the write below fails if external storage itself
        // is missing.
        File path = new File(Environment.getExternalStorageDirectory(), "/download/");
        if (!path.exists()) {
            path.mkdir();
        }
        File imageFile = new File(path, filename);
        LogUtils.log((Object) imageFile.getName());
        // Try-with-resources closes the stream on every path; quality 100 keeps the most detail.
        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Removes a partial file so a failed save leaves nothing behind.
            imageFile.delete();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            imageFile.delete();
            return;
        }

        // The scan broadcast is sent only when the write above succeeded.
        Uri uri = Uri.fromFile(imageFile);
        //通知图库更新
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(scannerIntent);
    }

    public static void downloadAndSave(final Context context, String imgUrl) {
        TxConfiguration configuration = TxManager.getInstance().getConfig();
        // The prefix is txby, or txby_ plus the app channel when a configuration exists.
        final String prefix =
                configuration == null ? "txby" : ("txby_" + configuration.getAppChannel());
        // asBitmap makes Glide hand over a decoded Bitmap, and SimpleTarget receives it in
        // onResourceReady.
        Glide.with(context).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (resource != null) {
                    // The name is the prefix plus the current milliseconds plus .jpg, so each save
                    // gets a fresh name.
                    final String filename = prefix + String.valueOf(System.currentTimeMillis()) + ".jpg";
                    saveBitmap(context, resource, filename);
                    // saveBitmap returns nothing, so success is judged by whether the file now
                    // exists in the download folder.
                    if (!new File(new File(Environment.getExternalStorageDirectory(), "/download/"),
                            filename).exists()) {
                        ToastUtils.show(context.getString(R.string.common_picture_download_failed));
                        return;
                    }
                    ToastUtils.show(String.format("图片已保存至 %s 文件夹",
                            new File(Environment.getExternalStorageDirectory(), prefix)
                                    .getAbsolutePath()));
                } else {
                    // A null bitmap is reported with the same failure message as a failed save.
                    ToastUtils.show(context.getString(R.string.common_picture_download_failed));
                }
            }
        });
    }

}
