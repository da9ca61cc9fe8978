/*
 * Binds each ACommentBean to one row of the v3_activity_item_comment layout; BaseQuickAdapter
 * inflates the row and calls convert for each item with its holder.
 */
package com.soltebex.prototype.common.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.v3activity.model.ACommentBean;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

/**
 * The comments under an activity: who wrote it, the text and when.
 */
public class CommentAdapter extends BaseQuickAdapter<ACommentBean, BaseViewHolder> {
    public CommentAdapter(List<ACommentBean> data) {
        super(R.layout.v3_activity_item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ACommentBean item) {
        // The creation time goes through DateUtils.formatTime before it is shown, and the three
        // setText calls chain because each returns the holder.
        helper.setText(R.id.tvName, item.getCreater())
                .setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvDate, DateUtils.formatTime(item.getCreateTime()));
    }
}
