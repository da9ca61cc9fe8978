/*
 * Returns the push SDK's client id, read through PushManager with the application context from
 * TxManager.
 */
package com.soltebex.prototype.api;

import com.igexin.sdk.PushManager;
import com.soltebex.txutils.TxManager;

public class PushClient {

    /**
     * get client id
     */
    public static String getClientId() {
        return PushManager.getInstance().getClientid(TxManager.getInstance().getContext());
    }

}
