/*
 * Writes messages at info, debug or error level under one tag; String.valueOf turns a null message
 * into "null".
 */
package com.soltebex.txutils.common.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
