package com.soltebex.prototype.module.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.main.model.BaseOperationItem;

import java.util.List;

/**
 * Binds main title and icon for every row; the subtitle is set when present and cleared otherwise.
 */
public class ServiceOperationAdapter extends BaseQuickAdapter<BaseOperationItem, BaseViewHolder> {

    public ServiceOperationAdapter(List<BaseOperationItem> data) {
        super(R.layout.item_service_icon_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseOperationItem item) {
        helper.setText(R.id.tvMainTitle, item.getMainTitle())
                .setImageResource(R.id.ivServiceIcon, item.getIconRes());

        // Rows are recycled, so an empty subtitle must clear the text a previous item put in
        // tvSubTitle.
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            helper.setText(R.id.tvSubTitle, item.getSubTitle());
        } else {
            helper.setText(R.id.tvSubTitle, "");
        }
    }
}
