/*
 * Binds each TitleDetails title and content into a name row and a content row for the detail
 * screen's list.
 */
package com.soltebex.prototype.module.tools.medicineprice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.tools.medicineprice.model.TitleDetails;

import java.util.List;

public class TitleDetailsAdapter extends BaseQuickAdapter<TitleDetails, BaseViewHolder> {

    public TitleDetailsAdapter(List<TitleDetails> medicalDetails) {
        super(R.layout.tools_simple_weight, medicalDetails);
    }

    @Override
    protected void convert(BaseViewHolder holder, TitleDetails details) {
        holder.setText(R.id.simple_name, details.getTitile()).setText(R.id.simple_content, details.getContent());
        // view_medical_detail is shown only on the row at adapter position 0 and hidden on every
        // other row, which also clears it on recycled rows.
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.view_medical_detail, true);
        } else {
            holder.setVisible(R.id.view_medical_detail, false);
        }
    }
}
