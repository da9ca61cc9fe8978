/*
 * Adds nothing to HttpCallback: each constructor passes its arguments to the matching HttpCallback
 * constructor, so the behaviour is the same.
 */
package com.soltebex.txutils.network.callback;

import android.content.Context;

/**
 * HttpCallback under the name the older facades use.
 */
public abstract class HttpCallback2<T> extends HttpCallback<T> {
    public HttpCallback2() {
        super();
    }

    public HttpCallback2(boolean showError) {
        super(showError);
    }

    public HttpCallback2(Context context) {
        super(context);
    }

    public HttpCallback2(Context context, boolean showError) {
        super(context, showError);
    }
}
