/*
 * Holds the home view and a single TxCall field. cancelTxCall cancels that call only when the
 * field is non-null.
 */
package com.soltebex.prototype.module.mvp.home;

import com.soltebex.txutils.request.TxCall;

public class DoctorHomePresenter implements DoctorHomeContract.IPresenter {
    private DoctorHomeContract.IView iView;
    private TxCall txCall;

    public DoctorHomePresenter(DoctorHomeContract.IView iView) {
        this.iView = iView;
    }

    @Override
    public void cancelTxCall() {
        if (txCall != null) {
            txCall.cancel();
        }
    }
}
