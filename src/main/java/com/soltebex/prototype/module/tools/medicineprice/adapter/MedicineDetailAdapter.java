/*
 * Binds a list of TitleDetails into tools_simple_weight rows showing title and content; only the
 * row at adapter position 0 shows view_medical_detail.
 */
package com.soltebex.prototype.module.tools.medicineprice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.tools.medicineprice.model.TitleDetails;

import java.util.List;

public class MedicineDetailAdapter extends BaseQuickAdapter<TitleDetails, BaseViewHolder> {


    public MedicineDetailAdapter(List<TitleDetails> data) {
        super(R.layout.tools_simple_weight, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TitleDetails item) {
        helper.setText(R.id.simple_name, item.getTitile())
                .setText(R.id.simple_content, item.getContent());
        // Both branches are needed because rows are recycled: a view made visible for position 0
        // must be hidden again when reused at another position.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.view_medical_detail, true);
        } else {
            helper.setVisible(R.id.view_medical_detail, false);
        }
    }
}
