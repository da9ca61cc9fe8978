/*
 * Binds each TitleDetails to a tools_item_service_price_detail row, putting its title in
 * simpleName and its content in simpleContent, with nothing that depends on row position.
 */
package com.soltebex.prototype.module.tools.serviceprice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.tools.medicineprice.model.TitleDetails;

import java.util.List;

public class ServicePriceDetailAdapter extends BaseQuickAdapter<TitleDetails, BaseViewHolder> {


    public ServicePriceDetailAdapter(List<TitleDetails> data) {
        super(R.layout.tools_item_service_price_detail, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TitleDetails item) {
        helper.setText(R.id.simpleName, item.getTitile())
                .setText(R.id.simpleContent, item.getContent());

    }
}
