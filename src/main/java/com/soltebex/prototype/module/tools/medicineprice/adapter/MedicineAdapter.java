/*
 * Binds each Medicine to a two-line row, with getCpm filling the title line and getScs_desc
 * filling the content line.
 */
package com.soltebex.prototype.module.tools.medicineprice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.tools.medicineprice.model.Medicine;

import java.util.List;

public class MedicineAdapter extends BaseQuickAdapter<Medicine, BaseViewHolder> {
    public MedicineAdapter(List<Medicine> medicines) {
        super(R.layout.tools_line_two_item, medicines);
    }

    @Override
    protected void convert(BaseViewHolder holder, Medicine medicine) {
        holder.setText(R.id.line_title, medicine.getCpm()).setText(R.id.line_content, medicine.getScs_desc());
    }
}
