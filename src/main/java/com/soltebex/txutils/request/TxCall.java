package com.soltebex.txutils.request;

/**
 * A request that a screen keeps so that it can cancel it when the screen goes.
 */
public interface TxCall<T> {
    void cancel();

    boolean isCanceled();
}
