/*
 * Answer to the doctor profile's sex change (position 0 男, 1 女), tied to the screen's context.
 * On success it posts EventMessage type 2 with the code sent ("1" or "0"); the screen's event
 * handler then relabels the row and stores it in the cached doctor. On failure nothing changes.
 */
package com.soltebex.prototype.module.person.activity;

import android.content.Context;

import com.soltebex.prototype.baselibrary.event.EventMessage;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import org.greenrobot.eventbus.EventBus;

class DoctorSexCallback extends HttpCallback<HttpResult<String>> {

    private final int position;

    DoctorSexCallback(PersonalInfoDoctorActivity activity, Context context, int position) {
        super(context);
        this.position = position;
    }

    @Override
    public void onSuccess(HttpResult<String> result) {
        // event type 2: sex changed
        EventBus.getDefault().post(new EventMessage(2, position == 0 ? "1" : "0"));
    }
}
