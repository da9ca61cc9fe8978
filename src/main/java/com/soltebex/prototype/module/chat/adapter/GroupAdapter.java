/*
 * Binds GroupBean rows using the view ids that ExpertAdapter uses, with name and avatar only. The
 * job-title view is hidden because groups supply no title. The portrait falls back to
 * rc_default_group_portrait when it cannot load.
 */
package com.soltebex.prototype.module.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.GroupBean;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {
    public GroupAdapter(int layoutResId, List<GroupBean> data) {
        super(layoutResId, data);
    }

    protected void bindGroup(BaseViewHolder helper, GroupBean groupBean) {
        helper.setText(R.id.tv_name,groupBean.getGroupName())
                .setVisible(R.id.tv_job,false);
        AsyncImageView imageView = helper.getView(R.id.iv_avatar);
        imageView.setAvatar(groupBean.getGroupUrl(),R.drawable.rc_default_group_portrait);
    }


    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        bindGroup(helper, item);
    }
}
