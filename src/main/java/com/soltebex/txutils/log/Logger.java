package com.soltebex.txutils.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    /**
     * Logs the message, formatted with the arguments when there are any.
     */
    public static void log(Object message, Object... args) {
        String text = String.valueOf(message);
        Log.d(TAG, args.length == 0 ? text : String.format(text, args));
    }
}
