/*
 * Binds each question row: avatar, text, how long ago it was last updated, an optional image grid,
 * and a name area that depends on who is signed in. Doctor sessions see the asker's display name.
 * Other sessions see the expert's name with hospital and job title tags, and can tap through to
 * the expert's detail page. convert rebinds each row through fillQuestion, which subclasses can
 * override.
 */
package com.soltebex.prototype.module.questioin.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.QuestionBean;
import com.soltebex.prototype.module.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.module.person.utils.TimeUtils;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public QuestionAdapter(List<QuestionBean> data) {
        super(R.layout.expert_item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionBean questionBean) {
        fillQuestion(holder, questionBean);
    }

    /**
     * The grid, and in the non-doctor branch both tags, have their visibility set for the empty
     * and the non-empty case alike, so a recycled row does not keep an earlier row's state.
     */
    protected void fillQuestion(BaseViewHolder holder, final QuestionBean bean) {
        ImageLoader.getInstance().loadAvatar(mContext, bean.getHeadUrl(), (ImageView) holder.getView(R.id.ivAvatar));
        holder.setText(R.id.tvContent, bean.getContent());
        holder.setText(R.id.tvRefreshTime, TimeUtils.formatTimeAgo(bean.getLastReplyUpdateTime()));
        String pUrls = bean.getpUrls();
        // Image URLs arrive as one comma-separated string, e.g. "a.jpg,b.jpg" gives two grid
        // cells, each used as both thumbnail and full-size image. When the string is empty the
        // grid is hidden.
        holder.setGone(R.id.ngvImages, !TextUtils.isEmpty(pUrls));
        if (!TextUtils.isEmpty(pUrls)) {
            List<ImageInfo> imageUrls = new ArrayList<>();
            for (String pUrl : pUrls.split(",")) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(pUrl);
                info.setBigImageUrl(pUrl);
                imageUrls.add(info);
            }
            NineGridView ngvImages = holder.getView(R.id.ngvImages);
            ngvImages.setAdapter(new NineGridViewClickAdapter(mContext, imageUrls));
        }
        if (UserSession.isDoctor()) {
            // Doctor sessions show the asker's nickname, or the login name when the nickname is
            // empty.
            if (TextUtils.isEmpty(bean.getNickName())) {
                holder.setText(R.id.tvName, bean.getLoginName());
            } else {
                holder.setText(R.id.tvName, bean.getNickName());
            }
        } else {
            holder.setText(R.id.tvName, bean.getName());
            String hosName = bean.getHosName();
            if (TextUtils.isEmpty(hosName)) {
                holder.setGone(R.id.tvTagOne, false);
            } else {
                holder.setText(R.id.tvTagOne, hosName);
                holder.setGone(R.id.tvTagOne, true);
            }
            String teachJobTitle = bean.getTeachJobTitle();
            String healthJobTitle = bean.getHealthJobTitle();
            // Tag two shows "health、teach" when both titles exist, just the one present when only
            // one exists, and is hidden when neither does; e.g. health "A" with teach empty shows
            // "A".
            if (TextUtils.isEmpty(healthJobTitle) && TextUtils.isEmpty(teachJobTitle)) {
                holder.setGone(R.id.tvTagTwo, false);
            } else {
                holder.setGone(R.id.tvTagTwo, true);
                if (TextUtils.isEmpty(teachJobTitle) || TextUtils.isEmpty(healthJobTitle)) {
                    if (!TextUtils.isEmpty(teachJobTitle)) {
                        holder.setText(R.id.tvTagTwo, teachJobTitle);
                    } else if (!TextUtils.isEmpty(healthJobTitle)) {
                        holder.setText(R.id.tvTagTwo, healthJobTitle);
                    }
                } else {
                    holder.setText(R.id.tvTagTwo, healthJobTitle + "、" + teachJobTitle);
                }
            }
            // The listener is replaced on each bind, so it opens the expert of the row currently
            // shown; the id becomes a string by concatenation.
            holder.getView(R.id.llDoctorContainer).setOnClickListener(v -> {
                ExpertDetailActivity.start(mContext, bean.getExpertId() + "");
            });
        }
    }
}
