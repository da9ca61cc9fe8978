/*
 * Reads the current screen height in pixels from the context's display metrics.
 */
package com.soltebex.txutils.util;

import android.content.Context;

public class DensityUtils {
    /**
     * The screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
