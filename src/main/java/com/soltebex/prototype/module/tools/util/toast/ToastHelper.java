/*
 * Shows a short toast with the given text.
 */
package com.soltebex.prototype.module.tools.util.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
