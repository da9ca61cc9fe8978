/*
 * Shows nearby hospitals in a list, one row per MapBean, with name, address and distance text.
 */
package com.soltebex.prototype.module.tools.map.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.tools.map.model.MapBean;

import java.util.List;

/**
 * 描述：周边医院列表adapter
 */

public class MapAroundAdapter extends BaseQuickAdapter<MapBean, BaseViewHolder> {
    /**
     * The raw list is handed to the base adapter as-is; its elements must be MapBean.
     */
    public MapAroundAdapter(List data) {
        super(R.layout.hospital_item_map_around, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MapBean mapBean) {
        // The address and distance get fixed Chinese labels, and distance is suffixed with 米
        // (metres), so 350 shows as 距离：350米.
        holder
                .setText(R.id.tvHospitalName, mapBean.getHospital_name())
                .setText(R.id.tvAddress, "地址：" + mapBean.getHospital_area())
                .setText(R.id.tvDistance, "距离：" + mapBean.getDistacne() + "米");
    }
}
