/*
 * Fills each nearby-hospital row with the hospital's name, its area labelled as an address, and
 * its distance labelled in metres. For example, a distance of 350 is shown as 距离：350米.
 */
package com.soltebex.prototype.module.tools.map.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.tools.map.model.MapBean;

import java.util.List;

public class MapAroundListAdapter extends BaseQuickAdapter<MapBean, BaseViewHolder> {


    public MapAroundListAdapter(@Nullable List<MapBean> data) {
        super(R.layout.hospital_item_map_around, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapBean item) {
        helper.setText(R.id.tvHospitalName, item.getHospital_name())
                .setText(R.id.tvAddress, "地址：" + item.getHospital_area())
                .setText(R.id.tvDistance,"距离："+item.getDistacne()+"米");
    }
}
