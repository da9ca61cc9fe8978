package com.soltebex.prototype.common.activity.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.soltebex.prototype.common.activity.event.ApplySuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the user the registration for an activity went through; closing it posts
 * {@link ApplySuccessEvent} so that the detail screen shows the registered state.
 */
public class ApplyListDialog extends AlertDialog {
    /**
     * @param activityId the activity registered for
     */
    public ApplyListDialog(Context context, long activityId) {
        super(context);
        setTitle("报名成功");
        setMessage("您已成功报名该活动，请准时参加。");
        setButton(BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
        setOnDismissListener(dialog -> EventBus.getDefault().post(new ApplySuccessEvent()));
    }
}
