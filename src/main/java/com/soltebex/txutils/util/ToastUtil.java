package com.soltebex.txutils.util;

/**
 * The short toast of the older screens; the same as {@link ToastUtils#show(String)}.
 */
public class ToastUtil {
    public static void show(String message) {
        ToastUtils.show(message);
    }
}
