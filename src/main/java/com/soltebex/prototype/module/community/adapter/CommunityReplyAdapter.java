/*
 * Renders each reply under a post: avatar, name, an expert badge, text, formatted date and a like
 * toggle with its count. A tap on the like view calls CommunityApi.deleteCommunity with the
 * reply's CnId and, on success, flips the selected state, moves the stored count by one and
 * redraws the label through setLikeText.
 */
package com.soltebex.prototype.module.community.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.CommunityApi;
import com.soltebex.prototype.api.model.result.CommunityDetailResult;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class CommunityReplyAdapter extends BaseQuickAdapter<CommunityDetailResult.ReplyBean, BaseViewHolder> {
    public CommunityReplyAdapter(List<CommunityDetailResult.ReplyBean> list) {
        super(R.layout.item_community_reply, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityDetailResult.ReplyBean item) {
        bindReply(holder, item);
    }

    protected void bindReply(BaseViewHolder holder, CommunityDetailResult.ReplyBean item) {
        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        ImageLoader.getInstance().loadAvatar(mContext, item.getHeadUrl(), ivAvatar, R.drawable.def_avatar_doctor);

        // In BaseQuickAdapter, setGone with true makes the view visible, so the badge shows only
        // when the user type is 1.
        if (item.getUserType() == 1) {
            holder.setGone(R.id.tvTypeExpert, true);
        } else {
            holder.setGone(R.id.tvTypeExpert, false);
        }
        holder.setText(R.id.tvName, item.getDisplayName());
        holder.setText(R.id.tvContent, item.getContent());
        // Stays empty if formatDate throws, so the date label is blank rather than the bind
        // failing.
        String time = "";
        try {
            time = DateUtils.formatDate(item.getCreateTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tvDate, time);

        setLikeText(holder, item);
        TextView likeView = holder.getView(R.id.tvLike);
        if (item.getIsFlag() == 1) {//已点赞
            likeView.setSelected(true);
        } else {
            likeView.setSelected(false);
        }
        // Replaced on every bind; the state and count change only inside the success callback.
        holder.getView(R.id.tvLike).setOnClickListener(view -> {
            CommunityApi.deleteCommunity(item.getCnId() + "", new HttpCallback2<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> result) {
                    if (likeView.isSelected()) {
                        //取消点赞
                        likeView.setSelected(false);
                        // Guarded so that a count of 0 stays 0 when the like is removed.
                        if (item.getLikeCount() > 0) {
                            item.setLikeCount(item.getLikeCount() - 1);
                        }
                    } else {
                        likeView.setSelected(true);
                        item.setLikeCount(item.getLikeCount() + 1);
                    }
                    setLikeText(holder, item);
                }

                @Override
                public void onError(TxException e) {

                }
            });
        });
    }

    /**
     * Zero shows " 赞"; any other count is put in front of 赞, e.g. 5 gives "5赞".
     */
    private void setLikeText(BaseViewHolder holder, CommunityDetailResult.ReplyBean item) {
        if (item.getLikeCount() == 0) {
            holder.setText(R.id.tvLike, " 赞");
        } else {
            holder.setText(R.id.tvLike, item.getLikeCount() + "赞");
        }
    }
}
