/*
 * Shows short or long toasts of text or string resources. All the wrappers funnel into showShort
 * or showLong. The forms without a context take it from TxManager.
 */
package com.soltebex.txutils.util;

import android.content.Context;
import android.widget.Toast;

import com.soltebex.txutils.TxManager;

public class ToastUtils {
    public static void show(String message) {
        showShort(TxManager.getInstance().getContext(), message);
    }

    public static void show(int resId) {
        showShort(TxManager.getInstance().getContext(), resId);
    }

    public static void show(Context context, String message) {
        showShort(context, message);
    }

    public static void showToast(String message) {
        // Same as show(String), so it also uses TxManager's context.
        show(message);
    }

    public static void showToast(Context context, String message) {
        showShort(context, message);
    }

    public static void showToast(Context context, int resId) {
        showShort(context, resId);
    }

    public static void showRes(Context context, int resId) {
        showShort(context, resId);
    }

    public static void toast(Context context, String message) {
        showShort(context, message);
    }

    public static void showShort(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, normally the main thread, so work on a
        // background thread must post to it first.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        // resId must name a string resource, or makeText throws Resources.NotFoundException.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, int resId) {
        // The long duration applies to the resource form too, with the same resource rule as
        // showShort.
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
