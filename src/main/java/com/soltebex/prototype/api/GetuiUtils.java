package com.soltebex.prototype.api;

import android.content.Context;

import com.igexin.sdk.PushManager;

/**
 * The Getui push client id, sent at login so that the server can push to this device.
 */
public class GetuiUtils {
    public static String getGetuiToken(Context context) {
        return PushManager.getInstance().getClientid(context);
    }
}
