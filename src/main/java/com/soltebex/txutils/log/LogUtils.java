/*
 * Logs String.valueOf of any object at debug level under the tag LogUtils.
 */
package com.soltebex.txutils.log;

import android.util.Log;

public class LogUtils {
    public static void log(Object message) {
        Log.d("LogUtils", String.valueOf(message));
    }
}
