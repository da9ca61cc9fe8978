package com.soltebex.txutils_ui.utils;

import android.content.Context;

public class DisplayUtils {
    /**
     * dp to whole pixels for the screen density, rounded.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
