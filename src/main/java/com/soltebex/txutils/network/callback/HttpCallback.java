package com.soltebex.txutils.network.callback;

import android.content.Context;
import android.text.TextUtils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives a call's result on the main thread. The body goes to onSuccess when the envelope says
 * success (errcode 0, or a body that is no envelope); anything else, and a failed connection, goes
 * to onError as a TxException, whose message is also shown unless the callback was built with
 * showError false. onFinish follows either way.
 */
public abstract class HttpCallback<T> {
    /** errcode of a list that has no data */
    public static final int NO_DATA = 4500;

    private final boolean showError;

    public HttpCallback() {
        this(true);
    }

    public HttpCallback(boolean showError) {
        this.showError = showError;
    }

    public HttpCallback(Context context) {
        this(true);
    }

    public HttpCallback(Context context, boolean showError) {
        this(showError);
    }

    public abstract void onSuccess(T result);

    public void onError(TxException exception) {
        onFailed(exception);
    }

    public void onFailed(TxException exception) {
    }

    public void onStart(Call<T> call) {
    }

    public void onFinish() {
    }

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

    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            fail(new TxException(TxException.CONNECT_FAIL_MESSAGE));
        }
    }

    private void fail(TxException exception) {
        if (showError && exception.getResultCode() != NO_DATA && !TextUtils.isEmpty(exception.getDetailMessage())) {
            if (TxException.CONNECT_FAIL_MESSAGE.equals(exception.getDetailMessage())) {
                ToastUtils.show(R.string.tx_connect_fail);
            } else {
                ToastUtils.show(exception.getDetailMessage());
            }
        }
        onError(exception);
    }
}
