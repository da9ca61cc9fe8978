/*
 * Binds one popup option to a row, using its resource id as the icon view's background and its
 * name as the label; both spinner popups use it.
 */
package com.soltebex.prototype.module.expert.view;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;

import java.util.List;

public class PopListAdapter extends BaseQuickAdapter<PopBaseBean, BaseViewHolder> {

    public PopListAdapter(@Nullable List<PopBaseBean> data) {
        super(R.layout.expert_item_pop_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopBaseBean item) {
        helper.setBackgroundRes(R.id.iv_icon, item.getAvatarRes())
                .setText(R.id.tv_name, item.getName());
    }

}
