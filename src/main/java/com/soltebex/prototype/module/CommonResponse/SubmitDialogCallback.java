/*
 * Cancel listener of the reply settings screen's progress dialog. The dialog is built not
 * cancelable, so this runs only if it is cancelled in code; it then closes the dialog.
 */
package com.soltebex.prototype.module.CommonResponse;

import android.content.DialogInterface;

class SubmitDialogCallback implements DialogInterface.OnCancelListener {

    /**
     * The screen is passed in as for SubmitDialogListener; closing the dialog needs nothing of it.
     */
    SubmitDialogCallback(CommonResponseActivity activity) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
