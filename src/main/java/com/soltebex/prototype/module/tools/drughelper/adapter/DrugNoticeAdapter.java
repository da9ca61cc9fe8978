/*
 * Shows each DrugHelperNoticeBean as a tools_item_drug_helper_notice row whose title is always
 * "用药提醒", followed by the bean's content and creation time.
 */
package com.soltebex.prototype.module.tools.drughelper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.common.db.DrugHelperNoticeBean;

import java.util.List;

/**
 * 服药提醒NoticeAdapter
 */
public class DrugNoticeAdapter extends BaseQuickAdapter<DrugHelperNoticeBean, BaseViewHolder> {
    public DrugNoticeAdapter(List<DrugHelperNoticeBean> data) {
        super(R.layout.tools_item_drug_helper_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DrugHelperNoticeBean drugHelperBean) {
        bindItem(holder, drugHelperBean);
    }

    protected void bindItem(BaseViewHolder holder, DrugHelperNoticeBean bean) {
        // Only content and time come from the bean; the creation time is placed as the bean
        // returns it, with no formatting here.
        holder.setText(R.id.tvName, "用药提醒")
              .setText(R.id.tvContent, bean.getContent())
              .setText(R.id.tvTime, bean.getCreateTime());
    }
}
