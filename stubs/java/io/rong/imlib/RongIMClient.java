/*
 * Stand-in for RongCloud's IM client (no registry serves it; the real one is native): connects
 * with a token handed out by the backend stand-in, "rong-<userId>", and reports the connection
 * status to the app's listener. The conversations and messages themselves are kept in memory by
 * io.rong.imkit.RongIM.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Message;

public class RongIMClient {
    private static final String TOKEN_PREFIX = "rong-";
    private static final RongIMClient instance = new RongIMClient();
    private static ConnectionStatusListener connectionStatusListener;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
                callback.onTokenIncorrect();
            } else {
                instance.currentUserId = token.substring(TOKEN_PREFIX.length());
                instance.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                callback.onSuccess(instance.currentUserId);
            }
        });
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    /**
     * The id of the connected user, or null while not connected.
     */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /**
     * What the server does when the same account connects on another device: this client is
     * disconnected and told why. For tests; the app itself never causes it.
     */
    public static void kickOfflineByOtherClient() {
        instance.currentUserId = null;
        instance.setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
        UNKNOWN("unknown error");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left how many received messages are still to come in this batch
         * @return true when the app has handled the message itself
         */
        boolean onReceived(Message message, int left);
    }
}
