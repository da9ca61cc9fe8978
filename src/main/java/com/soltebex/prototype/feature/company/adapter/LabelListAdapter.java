/*
 * Label rows of the label picker, one label name each, in the same row layout as the companies.
 */
package com.soltebex.prototype.feature.company.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.patient.model.LabelBean;

import java.util.List;

public class LabelListAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    public LabelListAdapter(List<LabelBean> data) {
        super(R.layout.v3_eap_item_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {
        helper.setText(R.id.v3_eap_tv_company, item.getLabelName());
    }
}
