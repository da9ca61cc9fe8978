/*
 * Hospital registrations: department, doctor, clinic time and state. In the upcoming list (type 1)
 * a registration not yet cancelled (IsQuit "0") has a 取消预约 button whose tap goes to the item
 * child click listener; history (type 2) shows the state only.
 */
package com.soltebex.prototype.ui.appoint.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.appoint.model.AppointBean;

import java.util.List;

public class RegInfoAdapter extends BaseQuickAdapter<AppointBean.RegInfoBean, BaseViewHolder> {

    private final int type;

    public RegInfoAdapter(List<AppointBean.RegInfoBean> data, int type) {
        super(R.layout.appoint_item_reg_info, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointBean.RegInfoBean item) {
        boolean quit = "1".equals(item.getIsQuit());
        helper.setText(R.id.tv_depart_name, item.getDepartName())
                .setText(R.id.tv_doctor_name, item.getDoctorName())
                .setText(R.id.tv_clinic_time, item.getClinicDateTime())
                .setText(R.id.tv_reg_state, quit ? "已取消" : type == 1 ? "待就诊" : "已就诊")
                .setGone(R.id.tv_cancel, type == 1 && "0".equals(item.getIsQuit()))
                .addOnClickListener(R.id.tv_cancel);
    }
}
