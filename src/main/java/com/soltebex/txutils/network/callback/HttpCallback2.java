package com.soltebex.txutils.network.callback;

import android.content.Context;
import android.text.TextUtils;

import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Unwraps the envelope: errcode 0 goes to onSuccess with the whole body, anything else, and a
 * failed connection, to onError as a TxException. Unless built with showError false, the error's
 * message is also shown as a toast.
 */
public abstract class HttpCallback2<T> extends HttpCallback<T> {
    private final boolean showError;

    public HttpCallback2() {
        this(true);
    }

    public HttpCallback2(boolean showError) {
        this.showError = showError;
    }

    public HttpCallback2(Context context, boolean showError) {
        this(showError);
    }

    public abstract void onSuccess(T result);

    public void onError(TxException exception) {
        onFailed(exception);
    }

    public void onFailed(TxException exception) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            fail(new TxException(response.code(), TxException.CONNECT_FAIL_MESSAGE));
        } else if (body instanceof HttpResult && ((HttpResult<?>) body).getErrcode() != 0) {
            HttpResult<?> result = (HttpResult<?>) body;
            fail(new TxException(result.getErrcode(), result.getErrmsg()));
        } else {
            onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            fail(new TxException(TxException.CONNECT_FAIL_MESSAGE));
        }
    }

    private void fail(TxException exception) {
        if (showError && !TextUtils.isEmpty(exception.getDetailMessage())) {
            ToastUtils.show(exception.getDetailMessage());
        }
        onError(exception);
    }
}
