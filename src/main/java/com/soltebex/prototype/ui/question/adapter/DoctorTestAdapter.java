/*
 * Tests waiting for (or given) the doctor's advice: the patient's avatar and name, the test's name
 * and when it was taken.
 */
package com.soltebex.prototype.ui.question.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.questioin.model.DoctorTestBean;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class DoctorTestAdapter extends BaseQuickAdapter<DoctorTestBean, BaseViewHolder> {

    public DoctorTestAdapter(List<DoctorTestBean> data) {
        super(R.layout.item_list_fm_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorTestBean item) {
        ImageLoader.getInstance().loadAvatar(mContext, item.getSickHeadUrl(), helper.getView(R.id.iv_avatar), R.drawable.default_avatar);
        helper.setText(R.id.tv_name, item.getDisplayName())
                .setText(R.id.tv_desc, item.getName())
                .setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime()));
    }
}
