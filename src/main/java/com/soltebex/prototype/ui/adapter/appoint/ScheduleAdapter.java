/*
 * An expert's clinic schedule: date and weekday, morning or afternoon, department and fee, and a
 * 预约 button whose tap goes to the item child click listener.
 */
package com.soltebex.prototype.ui.adapter.appoint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.appoint.model.ScheduleBean;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<ScheduleBean, BaseViewHolder> {

    public ScheduleAdapter(List<ScheduleBean> data) {
        super(R.layout.appoint_item_schedule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleBean item) {
        helper.setText(R.id.tv_work_date, item.getWorkDate() + " " + item.getWeekDay())
                .setText(R.id.tv_work_type, item.getWorkType())
                .setText(R.id.tv_depart_name, item.getDepartName())
                .setText(R.id.tv_expert_fee, "挂号费：" + item.getExpertFee() + "元")
                .addOnClickListener(R.id.tv_appoint);
    }
}
