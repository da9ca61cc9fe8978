package com.soltebex.txutils.util;

public class FileNameUtils {
    /**
     * The last path segment of a URL or path, without query, fragment and extension:
     * "http://h/a/b/lesson.pdf?x=1" gives "lesson". Null gives "".
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String name = url;
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
