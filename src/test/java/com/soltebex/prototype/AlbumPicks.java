package com.soltebex.prototype;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.album.app.album.AlbumActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * The phone's pictures, as the album library reads them from MediaStore, and a user picking some
 * of them on the album screen the app opened.
 */
public final class AlbumPicks {
    private static int pictures;

    /** MediaStore's image table: the given number of photos, each a real JPEG file. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                return cursor;
            }
            for (int i = 0; i < pictures; i++) {
                File photo = photo(i);
                // the columns the album reads: path, bucket, mime type, date, latitude, longitude, size
                cursor.addRow(new Object[]{photo.getPath(), "Camera", "image/jpeg", 1000L + i, 0f, 0f, photo.length()});
            }
            return cursor;
        }

        private File photo(int i) {
            File file = new File(getContext().getCacheDir(), "IMG_" + i + ".jpg");
            Random noise = new Random(i);
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    bitmap.setPixel(x, y, 0xff000000 | noise.nextInt(0xffffff));
                }
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return file;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone holds this many photos, and the app may read them. */
    public static void phoneHolds(int count) {
        pictures = count;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /**
     * On the album screen that {@code from} opened, ticks the first {@code count} photos and
     * confirms; returns the album screen, closed.
     */
    public static AlbumActivity pick(Activity from, int count) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        RecyclerView grid = album.findViewById(com.yanzhenjie.album.R.id.recycler_view);
        TestBackend.waitUntil(() -> laidOut(grid) > pictures);  // the camera tile, then the photos
        for (int i = 1; i <= count; i++) {
            grid.getChildAt(i).findViewById(com.yanzhenjie.album.R.id.check_box).performClick();
            ShadowLooper.idleMainLooper();
        }
        album.findViewById(com.yanzhenjie.album.R.id.album_menu_finish).performClick();
        TestBackend.waitUntil(album::isFinishing);
        return album;
    }

    private static int laidOut(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        return grid.getChildCount();
    }
}
