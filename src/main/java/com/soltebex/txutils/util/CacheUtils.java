package com.soltebex.txutils.util;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class CacheUtils {
    /**
     * Deletes the file at the path; a null path or a missing file does nothing.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * The MIME type for the file's extension; the wildcard type when the extension is unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? "*/*" : type;
    }
}
