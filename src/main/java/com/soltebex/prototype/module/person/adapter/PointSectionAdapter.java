/*
 * Shows point records grouped into sections. Header rows bind section.header to tvMonth through
 * convertHead, and item rows show a fixed sign-in title, the date of section.t and its points.
 * Both callbacks only hand off to the protected bind methods.
 */
package com.soltebex.prototype.module.person.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.prototype.module.person.model.PointSection;

import java.util.List;

public class PointSectionAdapter extends BaseSectionQuickAdapter<PointSection, BaseViewHolder> {

    public PointSectionAdapter(List<PointSection> data) {
        // The first layout is used for item rows and the second for header rows.
        super(R.layout.person_item_point_list, R.layout.person_item_point_list_header, data);
    }

    // section head
    @Override
    protected void convertHead(BaseViewHolder helper, PointSection item) {
        bindHeader(helper, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointSection item) {
        bindPoint(helper, item);
    }

    /**
     * Header sections bind only their header text; section.t is not read here.
     */
    protected void bindHeader(BaseViewHolder helper, PointSection section) {
        helper.setText(R.id.tvMonth, section.header);
    }

    protected void bindPoint(BaseViewHolder helper, PointSection section) {
        // The title is fixed text, so every row reads as a sign-in reward; a pointNum of 5 shows
        // as "+5".
        helper.setText(R.id.tvTitle, "签到 赠送积分").
                setText(R.id.tvDate, DateUtils.formatDate(section.t.getCreateTime())).
                setText(R.id.tvPoint, "+" + section.t.getPointNum());
    }
}
