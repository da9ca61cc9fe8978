/*
 * Connects the IM client with the user's chat token and reports the outcome to the callback,
 * whose methods do nothing unless overridden.
 */
package com.soltebex.prototype.module.chat.rongyun;

import android.content.Context;

import io.rong.imlib.RongIMClient;

public final class RongHelper {

    private RongHelper() {
    }

    public static void connect(Context context, String token, final ConnectCallback callback) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode.getMessage());
            }

            @Override
            public void onTokenIncorrect() {
                callback.onError("token不正确，请稍后再试");
            }
        });
    }

    public static class ConnectCallback {

        public void onSuccess(String userId) {
        }

        public void onError(String message) {
        }
    }
}
