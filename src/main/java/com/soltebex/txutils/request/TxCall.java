package com.soltebex.txutils.request;

import com.soltebex.txutils.network.callback.HttpCallback;

/**
 * A request that a screen keeps so that it can cancel it when the screen goes.
 */
public interface TxCall<T> {
    void enqueue(HttpCallback<T> callback);

    void cancel();

    boolean isCanceled();
}
