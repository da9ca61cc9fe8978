package com.soltebex.txutils.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.soltebex.txutils.TxManager;

import java.io.File;

public class FileUtils {
    /**
     * The app's folder of that name (in external app storage where there is one, else internal),
     * made when missing.
     */
    public static File getDirectory(String name) {
        Context context = TxManager.getInstance().getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A file path for a picked item: a content:// Uri is looked up in the media store, anything
     * else is already a path and comes back as given.
     */
    public static String getFilePath(Context context, String path) {
        if (path == null || !path.startsWith("content://")) {
            return path;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(Uri.parse(path), projection, null, null, null);
        if (cursor == null) {
            return path;
        }
        try {
            if (cursor.moveToFirst()) {
                String data = cursor.getString(0);
                if (data != null) {
                    return data;
                }
            }
            return path;
        } finally {
            cursor.close();
        }
    }
}
