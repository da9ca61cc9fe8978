/*
 * Binds each TitleDetails entry to one row of the detail layout, putting getTitile() into
 * simpleName and getContent() into simpleContent. ServicePriceDetailActivity feeds it a list of
 * seven label-and-value pairs. The adapter works on the same items list the activity fills, so the
 * activity's notifyDataSetChanged calls refresh it.
 */
package com.soltebex.prototype.module.tools.serviceprice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.tools.medicineprice.model.TitleDetails;

import java.util.List;

public class TitleDetailAdapter extends BaseQuickAdapter<TitleDetails, BaseViewHolder> {

    public TitleDetailAdapter(List<TitleDetails> data) {
        super(R.layout.tools_item_service_price_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final TitleDetails item) {
        holder.setText(R.id.simpleName, item.getTitile())
                .setText(R.id.simpleContent, item.getContent());
    }

}
