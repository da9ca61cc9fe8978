/*
 * Binds grid items that have a name and an icon, with one layout each for item types 1 and 2.
 * Type-2 rows also show a sub-name line, which is hidden when the item has no sub-name.
 */
package com.soltebex.prototype.baselibrary.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.model.BaseGridItem;

import java.util.List;

public class OperationGridAdapter<T extends BaseGridItem> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    public OperationGridAdapter(List<T> data) {
        super(data);
        addItemType(1, R.layout.item_op_text_bottom);
        addItemType(2, R.layout.item_op_text_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Both layouts must contain tvName and ivIcon, because these are set before the item type
        // is checked.
        helper.setText(R.id.tvName,item.getName())
                .setImageResource(R.id.ivIcon,item.getIcon());
        switch (item.getItemType()) {
            case 2:
                // A null or empty sub-name hides the view. This way a recycled holder does not
                // keep showing the previous item's text.
                if (TextUtils.isEmpty(item.getSubName())) {
                    helper.setVisible(R.id.tvSubName,false);
                } else {
                    helper.setVisible(R.id.tvSubName,true)
                            .setText(R.id.tvSubName,item.getSubName());
                }
                break;
        }
    }
}
