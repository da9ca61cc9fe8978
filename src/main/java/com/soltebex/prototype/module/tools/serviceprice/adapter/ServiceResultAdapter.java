package com.soltebex.prototype.module.tools.serviceprice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;

import java.util.List;

/**
 * Each item is a raw row of strings where position 1 holds the item name and position 3 holds the
 * price.
 */
public class ServiceResultAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    public ServiceResultAdapter(List<List<String>> data) {
        super(R.layout.tools_item_service_result, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final List<String> item) {
        int size = item.size();
        // Size guards keep short rows from throwing; a row of 3 strings shows its name and an
        // empty price view.
        if (size >= 2) {
            holder.setText(R.id.line_title, item.get(1));
        }

        if (size >= 4) {
            // The price text is the row value with a fixed label prefix, so a value of "12.5"
            // shows as 价格(元):12.5.
            holder.setText(R.id.line_content, "价格(元):" + item.get(3));
        } else {
            holder.setText(R.id.line_content, "");
        }
    }

}
