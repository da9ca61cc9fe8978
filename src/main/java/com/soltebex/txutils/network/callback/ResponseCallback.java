package com.soltebex.txutils.network.callback;

import android.content.Context;

/**
 * HttpCallback under the name the chat and settings screens use.
 */
public abstract class ResponseCallback<T> extends HttpCallback<T> {
    public ResponseCallback() {
        super();
    }

    public ResponseCallback(boolean showError) {
        super(showError);
    }

    public ResponseCallback(Context context) {
        super(context);
    }

    public ResponseCallback(Context context, boolean showError) {
        super(context, showError);
    }
}
