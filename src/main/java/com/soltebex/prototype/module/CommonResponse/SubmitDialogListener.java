/*
 * Starts the submit of the reply settings screen once its progress dialog shows: the selected
 * phrase (or none, for a new one) goes to refreshData with the dialog, which closes it when the
 * server answers.
 */
package com.soltebex.prototype.module.CommonResponse;

import android.content.DialogInterface;

class SubmitDialogListener implements DialogInterface.OnShowListener {

    private final CommonResponseActivity activity;

    SubmitDialogListener(CommonResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        activity.refreshData(activity.getCommonResponseBean(), dialog);
    }
}
