/*
 * Adapter whose item layout is chosen by the caller. Each row gets the display name, the content
 * and the formatted creation time as text, plus a circular avatar with a default drawable.
 */
package com.soltebex.prototype.module.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.MessageBean;
import com.soltebex.txutils.imageloader.TxImageLoader;
import com.soltebex.txutils.util.TimeUtils;

import java.util.List;

public class MessageDetailAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageDetailAdapter(int layoutResId, List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // The layout passed to the constructor must contain tvName, tvContent, tvTime and avatar
        // views.
        helper.setText(R.id.tvName, item.getDisplayName())
                .setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvTime, TimeUtils.format(item.getCreateTime()));
        TxImageLoader.getInstance().loadCircleImage(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.avatar), R.drawable.def_avatar_doctor);
    }
}
