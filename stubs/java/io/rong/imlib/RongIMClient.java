/*
 * Stand-in for RongCloud's IM client (no registry serves it; the real one is native): connects
 * with a token handed out by the backend stand-in, "rong-<userId>".
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

public class RongIMClient {
    private static final String TOKEN_PREFIX = "rong-";

    public static void connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
                callback.onTokenIncorrect();
            } else {
                callback.onSuccess(token.substring(TOKEN_PREFIX.length()));
            }
        });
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
}
