package com.soltebex.txutils.util;

import android.content.Context;

/**
 * Saved settings, in the same file as {@link SpUtils}.
 */
public class PrefUtils {
    public static void put(Context context, String key, Object value) {
        SpUtils.put(context, key, value);
    }
}
