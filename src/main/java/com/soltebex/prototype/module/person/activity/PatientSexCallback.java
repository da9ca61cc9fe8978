/*
 * Answer to the patient profile's sex change (position 0 男, 1 女). On success it relabels the sex
 * row and posts EventMessage type 2 with the code sent ("1" or "0"), which stores it in the cached
 * patient; on failure nothing changes.
 */
package com.soltebex.prototype.module.person.activity;

import com.soltebex.prototype.baselibrary.event.EventMessage;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class PatientSexCallback extends HttpCallback<HttpResult<List<TxPatient>>> {

    private final PersonalInfoActivity activity;
    private final int position;

    PatientSexCallback(PersonalInfoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(HttpResult<List<TxPatient>> result) {
        // event type 2: sex changed
        if (position == 0) {
            activity.sivSex.setRightText("男");
            EventBus.getDefault().post(new EventMessage(2, "1"));
        } else {
            activity.sivSex.setRightText("女");
            EventBus.getDefault().post(new EventMessage(2, "0"));
        }
    }
}
