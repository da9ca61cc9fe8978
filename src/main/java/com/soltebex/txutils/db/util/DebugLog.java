/*
 * Logs a message at debug level under the tag DebugLog.
 */
package com.soltebex.txutils.db.util;

import android.util.Log;

public class DebugLog {
    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
