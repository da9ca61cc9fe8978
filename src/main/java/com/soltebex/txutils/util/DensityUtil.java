package com.soltebex.txutils.util;

import android.content.Context;

public class DensityUtil {
    /**
     * dp to whole pixels for the screen density, rounded.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
