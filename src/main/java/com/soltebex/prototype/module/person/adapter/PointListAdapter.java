/*
 * Shows a points history grouped into sections: header rows carry a month label taken from the
 * section header, and item rows describe a sign-in reward with its date and points gained.
 */
package com.soltebex.prototype.module.person.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.utils.TimeUtil;
import com.soltebex.prototype.module.person.model.PointSection;

import java.util.List;

public class PointListAdapter extends BaseSectionQuickAdapter<PointSection, BaseViewHolder> {

    public PointListAdapter(List<PointSection> data) {
        super(R.layout.person_item_point_list, R.layout.person_item_point_list_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PointSection item) {
        helper.setText(R.id.tvMonth, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointSection item) {
        // Every item row uses the same fixed title, and the points get a leading plus sign, so 10
        // points shows as +10.
        helper.setText(R.id.tvTitle, "签到 赠送积分")
                .setText(R.id.tvDate, TimeUtil.formatYMD(item.t.getCreateTime()))
                .setText(R.id.tvPoint, "+" + item.t.getPointNum());
    }
}
