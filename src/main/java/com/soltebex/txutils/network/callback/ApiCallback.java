package com.soltebex.txutils.network.callback;

import android.content.Context;

import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.Collection;

/**
 * Receives the data inside the envelope: onSuccess with the data, onEmpty where there is none
 * (null, an empty list, or errcode 4500), onError on failure, then onFinish. asHttpCallback is
 * what a call is enqueued with.
 */
public abstract class ApiCallback<T> {
    private final boolean showError;

    public ApiCallback() {
        this(true);
    }

    public ApiCallback(boolean showError) {
        this.showError = showError;
    }

    public ApiCallback(Context context) {
        this(true);
    }

    public ApiCallback(Context context, boolean showError) {
        this(showError);
    }

    public void onStart() {
    }

    public abstract void onSuccess(T data);

    public void onEmpty() {
    }

    public void onError(TxException e) {
    }

    public void onFinish() {
    }

    /** The whole envelope of a successful answer, before onSuccess or onEmpty. */
    public void onResult(HttpResult<T> result) {
    }

    public HttpCallback<HttpResult<T>> asHttpCallback() {
        onStart();
        return new HttpCallback<HttpResult<T>>(showError) {
            @Override
            public void onSuccess(HttpResult<T> result) {
                onResult(result);
                T data = result.getData();
                if (data == null || (data instanceof Collection && ((Collection<?>) data).isEmpty())) {
                    onEmpty();
                } else {
                    ApiCallback.this.onSuccess(data);
                }
            }

            @Override
            public void onError(TxException exception) {
                if (exception.getResultCode() == NO_DATA) {
                    onEmpty();
                } else {
                    ApiCallback.this.onError(exception);
                }
            }

            @Override
            public void onFinish() {
                ApiCallback.this.onFinish();
            }
        };
    }
}
