/*
 * Shows bus route results in a list, filling each row's title and description from
 * BusPathFormatter's text for that BusPath.
 */
package com.soltebex.prototype.module.tools.map.adapter;

import com.amap.api.services.route.BusPath;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.tools.map.util.BusPathFormatter;

import java.util.List;

/**
 * 描述：bus路线列表adapter
 */

public class BusPathAdapter extends BaseQuickAdapter<BusPath, BaseViewHolder> {
    /**
     * The raw list is handed to the base adapter as-is; its elements must be BusPath.
     */
    public BusPathAdapter(List data) {
        super(R.layout.hospital_item_bus_result, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusPath busPath) {
        // The title shows the route description and the second line shows its summary text.
        holder
                .setText(R.id.bus_path_title, BusPathFormatter.describePath(busPath))
                .setText(R.id.bus_path_des, BusPathFormatter.describeSummary(busPath));
    }
}
