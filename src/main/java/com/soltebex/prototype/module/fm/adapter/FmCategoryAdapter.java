/*
 * Fills each grid cell with a category's name and uses the category's drawable resource as the
 * icon view's background. convert hands every item to bindItem, so a subclass can change how cells
 * are bound by overriding bindItem.
 */
package com.soltebex.prototype.module.fm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.fm.model.FmCategoryBean;

import java.util.List;

public class FmCategoryAdapter extends BaseQuickAdapter<FmCategoryBean, BaseViewHolder> {
    public FmCategoryAdapter(List<FmCategoryBean> data) {
        super(R.layout.fm_item_fm_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FmCategoryBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, FmCategoryBean item) {
        // The icon is set as a background rather than an image source, so it stretches to the
        // view's bounds.
        holder.setText(R.id.tvTitle, item.getName())
                .setBackgroundRes(R.id.ivIcon, item.getResId());
    }
}
