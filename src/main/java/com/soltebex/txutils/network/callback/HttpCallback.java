package com.soltebex.txutils.network.callback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives a call's progress on the main thread: start, the response or the failure, then finish.
 */
public abstract class HttpCallback<T> {
    public void onStart(Call<T> call) {
    }

    public abstract void onResponse(Call<T> call, Response<T> response);

    public abstract void onFailure(Call<T> call, Throwable t);

    public void onFinish() {
    }
}
