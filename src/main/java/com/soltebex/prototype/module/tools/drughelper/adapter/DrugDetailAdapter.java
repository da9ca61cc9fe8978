/*
 * Shows each DrugHelperItemBean as a read-only tools_item_drug_detail row with its name and number
 * as text; convert hands each row to bindItem, which a subclass can override to change the
 * binding.
 */
package com.soltebex.prototype.module.tools.drughelper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.common.db.DrugHelperItemBean;

import java.util.List;

/**
 * 药物详情展示的Adapter
 */
public class DrugDetailAdapter extends BaseQuickAdapter<DrugHelperItemBean, BaseViewHolder> {
    public DrugDetailAdapter(List<DrugHelperItemBean> data) {
        super(R.layout.tools_item_drug_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DrugHelperItemBean drugHelper) {
        bindItem(holder, drugHelper);
    }

    protected void bindItem(BaseViewHolder holder, DrugHelperItemBean bean) {
        // Values are shown exactly as the bean returns them, with no trimming or formatting.
        holder.setText(R.id.tvName, bean.getDrugName())
              .setText(R.id.tvContent, bean.getDrugNumber());
    }
}
