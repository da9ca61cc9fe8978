/*
 * Renders disease entries as single-line rows, one per bean, using the item layout given to the
 * base adapter.
 */
package com.soltebex.prototype.module.disease.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.DiseaseBean;

import java.util.List;

public class Disease360Adapter extends BaseQuickAdapter<DiseaseBean, BaseViewHolder> {

    public Disease360Adapter(@Nullable List<DiseaseBean> data) {
        super(R.layout.expert_item_disease_360, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseBean item) {
        // Only the text value is bound; no other bean field reaches the row.
        helper.setText(R.id.tvName, item.getText());
    }
}
