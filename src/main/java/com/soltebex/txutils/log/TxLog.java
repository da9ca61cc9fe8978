/*
 * Logs String.valueOf of any object at debug level under the tag TxLog.
 */
package com.soltebex.txutils.log;

import android.util.Log;

public class TxLog {
    private static final String TAG = "TxLog";

    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}
