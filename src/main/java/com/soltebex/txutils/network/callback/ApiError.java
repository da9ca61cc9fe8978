/*
 * Gives ApiCallback an empty onSuccess, so subclasses override only what they use. It also routes
 * onFinish into onComplete.
 */
package com.soltebex.txutils.network.callback;

import android.content.Context;

/**
 * ApiCallback under the name the v3 screens use; onComplete follows onFinish.
 */
public abstract class ApiError<T> extends ApiCallback<T> {
    public ApiError() {
        super();
    }

    public ApiError(boolean showError) {
        super(showError);
    }

    public ApiError(Context context) {
        super(context);
    }

    public ApiError(Context context, boolean showError) {
        super(context, showError);
    }

    @Override
    public void onSuccess(T data) {
    }

    public void onComplete() {
    }

    /**
     * A subclass that overrides onFinish without calling super skips onComplete.
     */
    @Override
    public void onFinish() {
        onComplete();
    }
}
