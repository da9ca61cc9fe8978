/*
 * Message rows in the layout the caller gives: sender's avatar and name, the reminder text and the
 * time; unread messages show a dot.
 */
package com.soltebex.prototype.feature.message.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.Message2Bean;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.util.DateUtils;

import java.util.ArrayList;

public class MessageItemAdapter extends BaseQuickAdapter<Message2Bean, BaseViewHolder> {

    public MessageItemAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Message2Bean item) {
        ImageLoader.getInstance().loadAvatar(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.avatar), R.drawable.def_avatar_doctor);
        String name = TextUtils.isEmpty(item.getDisplayName()) ? item.getLoginName() : item.getDisplayName();
        String text = TextUtils.isEmpty(item.getRemindMsg()) ? item.getContent() : item.getRemindMsg();
        helper.setText(R.id.tvName, name)
                .setText(R.id.tvContent, text)
                .setText(R.id.tvTime, DateUtils.formatTime(item.getCreateTime()))
                // isRead is "1" once the message was read.
                .setVisible(R.id.ivDot, !"1".equals(item.getIsRead()));
    }
}
