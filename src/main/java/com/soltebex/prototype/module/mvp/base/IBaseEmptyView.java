/*
 * Shared view hook through which presenters report a failed request's TxException.
 */
package com.soltebex.prototype.module.mvp.base;

import com.soltebex.txutils.network.exception.TxException;

public interface IBaseEmptyView {
    void showError(TxException e);
}
