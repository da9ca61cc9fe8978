/*
 * The benefits of an EAP contract, one label per cell, on the sign-up page.
 */
package com.soltebex.prototype.feature.welfare.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;

import java.util.List;

public class WelfareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WelfareAdapter(List<String> data) {
        super(R.layout.v3_eap_item_welfare, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.v3_eap_tv_welfare, item);
    }
}
