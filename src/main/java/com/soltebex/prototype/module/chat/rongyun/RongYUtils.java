/*
 * Connects to the RongIM server with a token. One overload uses a doctor's session token and only
 * logs the results; the other reports to a listener supplied by the caller.
 */
package com.soltebex.prototype.module.chat.rongyun;

import android.app.Activity;

import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.common.log.LogUtil;
import com.soltebex.txutils.network.exception.TxException;

import io.rong.imlib.RongIMClient;

public class RongYUtils {

    public static final String TOKEN = "YOUR_RONG_TOKEN";

    /**
     * Callback for the listener-based connect; onConnectFail receives a TxException that carries a
     * user-facing message.
     */
    public interface connectListener {
        void onConnectSuccess();

        void onConnectFail(TxException e);
    }

    public static void connect() {
        // Users who are not doctors skip the connection entirely.
        if (UserManager.isDoctor()) {
            String token = UserSession.getInstance().getRongyunToken();
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtil.e("JJJtoken过期");
                }

                @Override
                public void onSuccess(String s) {
                    LogUtil.e("JJJ" + s);
                }


                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtil.e("JJJ" + errorCode.getMessage());
                }
            });
        }

    }

    public static void connect(final Activity activity, String token, final connectListener listener) {

        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                // Only the incorrect-token path is posted to the activity's UI thread. Success and
                // error call the listener on whatever thread RongIM uses.
                activity.runOnUiThread(() -> {
                    listener.onConnectFail(new TxException("token不正确，请稍后再试"));
                });
            }

            @Override
            public void onSuccess(String userid) {
                LogUtil.e("JJJ" + userid);
                listener.onConnectSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The SDK error code is not passed on; the listener always gets the same fixed
                // message.
                listener.onConnectFail(new TxException("系统开小差，请稍后再试"));
            }
        });

    }


}
