/*
 * Opens the RongCloud IM connection from a token. connect acts only for doctor sessions, takes the
 * token from UserSession and only logs the outcome. connectWithCallback takes the token from its
 * caller and reports success or a user-facing failure message to a ConnectListener.
 */
package com.soltebex.prototype.module.chat.rongyun;

import android.app.Activity;

import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.db.util.DebugLog;
import com.soltebex.txutils.network.exception.TxException;

import io.rong.imlib.RongIMClient;

public class RongConnector {

    public static void connect() {
        // Non-doctor sessions return before the token is read, so no connection is attempted for
        // them.
        if (!UserSession.isDoctor()) return;
        String token = UserSession.getInstance().getRongyunToken();
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                logConnected(userId);
            }

            @Override
            public void onTokenIncorrect() {
                DebugLog.log("JJJtoken过期");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                DebugLog.log("JJJ" + errorCode.getMessage());
            }

            private void logConnected(String userId) {
                DebugLog.log("JJJ" + userId);
            }
        });
    }

    public static void connectWithCallback(Activity activity, String token, ConnectListener connectListener) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                logConnected(userId);
            }

            @Override
            public void onTokenIncorrect() {
                // Token failures are moved onto the activity's UI thread before reaching the
                // listener. onError and onConnected call the listener on whatever thread the SDK
                // uses for the callback.
                activity.runOnUiThread(() -> {
                    connectListener.onFailed(new TxException("token不正确，请稍后再试"));
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                connectListener.onFailed(new TxException("系统开小差，请稍后再试"));
            }

            // Success logs the user id first and then notifies the listener.
            private void logConnected(String userId) {
                DebugLog.log("JJJ" + userId);
                connectListener.onConnected();
            }
        });
    }

    public interface ConnectListener {
        void onConnected();
        void onFailed(TxException e);
    }
}
