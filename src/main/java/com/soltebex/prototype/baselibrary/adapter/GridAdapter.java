/*
 * Binds grid items showing a name and an icon, choosing the layout by item type. Type 1 puts the
 * text below the icon; type 2 puts it beside the icon with an optional sub-name.
 */
package com.soltebex.prototype.baselibrary.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.model.BaseGridItem;

import java.util.List;

/**
 * @Description 网格
 */

public class GridAdapter<T extends BaseGridItem> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public GridAdapter(List<T> data) {
        super(data);
        // Items reporting any other type have no layout registered here.
        addItemType(1, R.layout.item_op_text_bottom);
        addItemType(2, R.layout.item_op_text_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        bindItem(helper, item);
    }

    /**
     * Subclasses can override this to bind extra views. Name and icon are set for every type.
     */
    protected void bindItem(BaseViewHolder helper, T item) {
        helper.setText(R.id.tvName, item.getName())
                .setImageResource(R.id.ivIcon, item.getIcon());

        switch (item.getItemType()) {
            case 2:
                // Only type 2 layouts have a sub-name. An empty or null sub-name hides the view
                // instead of showing blank text.
                if (TextUtils.isEmpty(item.getSubName())) {
                    helper.setVisible(R.id.tvSubName, false);
                } else {
                    helper.setVisible(R.id.tvSubName, true)
                            .setText(R.id.tvSubName, item.getSubName());
                }
                break;
        }
    }
}
