/*
 * Shared presenter hook that a view calls to cancel outstanding requests.
 */
package com.soltebex.prototype.module.mvp.base;

public interface IBasePresenter {
    void cancelTxCall();
}
