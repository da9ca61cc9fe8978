/*
 * Renders each community post in the list: author avatar and name, a relative time, title, text,
 * an image grid, a reply count and a like toggle. The like toggle calls CommunityApi.quitCommunity
 * and, only when it succeeds, flips the view's selected state, changes the item's like count by
 * one and redraws the number through setLikeText. The count is stored on the item object, so the
 * change stays when the row is rebound.
 */
package com.soltebex.prototype.module.community.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.CommunityApi;
import com.soltebex.prototype.api.model.CommunityBean;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.prototype.module.person.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> {
    public CommunityAdapter(List<CommunityBean> list) {
        super(R.layout.item_community_list, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityBean item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseViewHolder holder, CommunityBean item) {
        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        // Loads the avatar, with def_avatar_doctor as the fallback image.
        ImageLoader.getInstance().loadAvatar(mContext, item.getHeadUrl(), ivAvatar, R.drawable.def_avatar_doctor);

        // Stays empty when formatTimeAgo throws, so a bad time value gives a blank label instead
        // of stopping the bind.
        String time = "";
        try {
            time = TimeUtils.formatTimeAgo(item.getCreateTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // addOnClickListener registers tvReply as a child click target, which is reported to the
        // activity's onItemChildClick.
        holder.setText(R.id.tvTime, time)
                .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getContent())
                .addOnClickListener(R.id.tvReply);
        holder.setText(R.id.tvName, item.getDisplayName());
        // Comma-separated image URLs, each used as both thumbnail and large image; null or empty
        // gives an empty list, and an adapter is set in both cases, so a recycled row always gets
        // this item's images.
        String purls = item.getPurls();
        List<ImageInfo> imageInfo;
        if (!TextUtils.isEmpty(purls)) {
            imageInfo = new ArrayList<>();
            String[] split = purls.split(",");
            for (String url : split) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                imageInfo.add(info);
            }
        } else {
            imageInfo = new ArrayList<>();
        }
        NineGridView nineGridView = holder.getView(R.id.ngvImages);
        nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

        //回复 点赞数
        if (item.getCommentCount() > 0) {
            holder.setText(R.id.tvReply, item.getCommentCount() + "");
        } else {
            // Two spaces keep the label blank rather than showing 0 when there are no replies.
            holder.setText(R.id.tvReply, "  ");
        }
        setLikeText(holder, item);
        TextView likeView = holder.getView(R.id.tvLike);
        // A flag of 1 selects the view; the selected state drives its look and decides which way
        // the next tap toggles.
        if (item.getIsFlag() == 1) {//已点赞
            likeView.setSelected(true);
        } else {
            likeView.setSelected(false);
        }
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        holder.getView(R.id.tvLike).setOnClickListener(view -> {
            if (UserSession.isLoggedIn()) {
                CommunityApi.quitCommunity(item.getCId() + "", new HttpCallback2<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        // The direction is read from the view's state when the response arrives,
                        // not when the tap happened.
                        if (likeView.isSelected()) {
                            //取消点赞
                            if (item.getLikeCount() > 0) {
                                // Applied only when the count is positive, so it never drops below
                                // zero; e.g. a selected view with count 0 is deselected and the
                                // count stays 0.
                                item.setLikeCount(item.getLikeCount() - 1);
                            }
                            likeView.setSelected(false);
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
            } else {
                LoginActivity.start(mContext);
            }
        });
    }

    /**
     * A positive count shows as its number, e.g. 12 shows "12"; zero or less shows two spaces.
     */
    private void setLikeText(BaseViewHolder holder, CommunityBean item) {
        if (item.getLikeCount() > 0) {
            holder.setText(R.id.tvLike, item.getLikeCount() + "");
        } else {
            holder.setText(R.id.tvLike, "  ");
        }
    }
}
