/*
 * Binds each expert record to a list row: name and intro text, an optional hospital tag, an
 * optional job-title tag built from up to two titles, and an avatar. Empty fields hide their tag
 * instead of showing blank text, and the sex field picks a default avatar drawable.
 */
package com.soltebex.prototype.module.expert.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.txutils.imageloader.TxImageLoader;

import java.util.List;

public class ExpertListAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {

    public ExpertListAdapter(@Nullable List<ExpertBean> data) {
        super(R.layout.expert_item_expert_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBean item) {
        //姓名和简介
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvIntro, item.getAdeptContent());

        //标签1（医院）
        String hosName = item.getHosName();
        // Rows are recycled, so each branch sets visibility explicitly: setGone with false
        // collapses the tag, and the else branch must show it again in case an earlier item hid
        // it.
        if (TextUtils.isEmpty(hosName)) {
            helper.setGone(R.id.tvTagOne, false);
        } else {
            helper.setText(R.id.tvTagOne, hosName)
                    .setVisible(R.id.tvTagOne, true);
        }

        //标签2（职称）
        String teachJobTitle = item.getTeachJobTitle();
        String healthJobTitle = item.getHealthJobTitle();
        if (TextUtils.isEmpty(teachJobTitle) && TextUtils.isEmpty(healthJobTitle)) {
            helper.setGone(R.id.tvTagTwo, false);
        } else {
            helper.setVisible(R.id.tvTagTwo, true);
            // With both titles present the health title comes first, so health "A" and teach "B"
            // give "A、B".
            if (!TextUtils.isEmpty(teachJobTitle) && !TextUtils.isEmpty(healthJobTitle)) {
                helper.setText(R.id.tvTagTwo, healthJobTitle + "、" + teachJobTitle);
            } else if (!TextUtils.isEmpty(teachJobTitle)) {
                helper.setText(R.id.tvTagTwo, teachJobTitle);
            } else if (!TextUtils.isEmpty(healthJobTitle)) {
                helper.setText(R.id.tvTagTwo, healthJobTitle);
            }
        }

        //设置头像
        String headUrl = item.getHeadUrl();
        if (TextUtils.isEmpty(headUrl)) {
            // Only the exact string "0" selects the woman default; any other value, including
            // null, selects the man default.
            if ("0".equals(item.getSex())) {
                helper.setImageResource(R.id.ivAvatar, R.drawable.default_doctor_woman);
            } else {
                helper.setImageResource(R.id.ivAvatar, R.drawable.default_doctor_man);
            }
        } else {
            // With a URL present, the same sex rule picks the drawable handed to the circular
            // loader together with the URL.
            if ("0".equals(item.getSex())) {
                TxImageLoader.getInstance().loadCircleImage(mContext, headUrl, ((ImageView) helper.getView(R.id.ivAvatar)), R.drawable.default_doctor_woman);
            } else {
                TxImageLoader.getInstance().loadCircleImage(mContext, headUrl, ((ImageView) helper.getView(R.id.ivAvatar)), R.drawable.default_doctor_man);
            }
        }
    }
}
