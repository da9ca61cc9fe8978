/*
 * The user's EAP appointments: the question asked, the consultant and time once the appointment
 * is confirmed (待沟通 before), the talk way, and a button to start the video talk; its tap goes to
 * the item child click listener.
 */
package com.soltebex.prototype.eap.consult.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.v3consult.model.EapAppointBean2;

import java.util.List;

public class EapAppointAdapter extends BaseQuickAdapter<EapAppointBean2, BaseViewHolder> {

    public EapAppointAdapter(List<EapAppointBean2> data) {
        super(R.layout.v3_eap_item_appoint, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EapAppointBean2 item) {
        boolean confirmed = !TextUtils.isEmpty(item.getAppointmentTime());
        helper.setText(R.id.v3_eap_tv_appoint_content, item.getContent())
                .setText(R.id.v3_eap_tv_appoint_way, item.getTalkWay() == 0 ? "语音/视频" : "面对面")
                .setText(R.id.v3_eap_tv_appoint_expert, confirmed ? item.getPointExpertName() : "")
                .setText(R.id.v3_eap_tv_appoint_time, confirmed ? item.getAppointmentTime() + " - " + item.getEndTime() : "待沟通")
                // Only a confirmed video talk can be started.
                .setGone(R.id.v3_eap_tv_appoint_start, confirmed && item.getTalkWay() == 0)
                .addOnClickListener(R.id.v3_eap_tv_appoint_start);
    }
}
