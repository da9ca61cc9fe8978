/*
 * Answers true when the lowercased url ends in gif.
 */
package com.soltebex.prototype.baselibrary.empty;

public class ImageTypeUtils {

    public static boolean isGif(String url) {
        // Lowercasing makes a.GIF match; a null url throws.
        if (url.toLowerCase().endsWith("gif")) {
            return true;
        }
        return false;
    }
}
