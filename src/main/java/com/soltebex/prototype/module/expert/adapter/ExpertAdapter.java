/*
 * Fills each expert_item_expert_list row from an ExpertBean, showing the name, specialty, a
 * hospital tag, a combined title tag and an avatar with a gender-based default. The tag and avatar
 * rules match those of the expert detail screen. Every visibility is set explicitly in both
 * branches because rows are recycled.
 */
package com.soltebex.prototype.module.expert.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.List;

public class ExpertAdapter extends BaseQuickAdapter {

    /**
     * The list is raw, but convert casts every item to ExpertBean, so any other item type fails at
     * bind time.
     */
    public ExpertAdapter(List data) {
        super(R.layout.expert_item_expert_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindExpert(helper, (ExpertBean) item);

    }

    protected void bindExpert(BaseViewHolder helper, ExpertBean bean) {
        helper.setText(R.id.tvName, bean.getName())
                .setText(R.id.tvIntro, bean.getAdeptContent());
        String hospitalName = bean.getHosName();
        if (TextUtils.isEmpty(hospitalName)) {
            // setGone with false collapses the tag. The else branch must make it visible again,
            // because a recycled row may still be collapsed from an earlier item.
            helper.setGone(R.id.tvTagOne, false);
        } else {
            helper.setText(R.id.tvTagOne, hospitalName)
                    .setVisible(R.id.tvTagOne, true);
        }

        String teachTitle = bean.getTeachJobTitle();
        String professionalPost = bean.getHealthJobTitle();
        // Both titles give "health、teaching", for example "A、B"; a single title is shown alone;
        // neither collapses the tag.
        if (TextUtils.isEmpty(teachTitle) && TextUtils.isEmpty(professionalPost)) {
            helper.setGone(R.id.tvTagTwo, false);
        } else {
            helper.setVisible(R.id.tvTagTwo, true);
            if (!TextUtils.isEmpty(teachTitle) && !TextUtils.isEmpty(professionalPost)) {
                helper.setText(R.id.tvTagTwo, professionalPost + "、" + teachTitle);
            } else if (!TextUtils.isEmpty(teachTitle)) {
                helper.setText(R.id.tvTagTwo, teachTitle);
            } else if (!TextUtils.isEmpty(professionalPost)) {
                helper.setText(R.id.tvTagTwo, professionalPost);
            }
        }

        String headUrl = bean.getHeadUrl();
        if (TextUtils.isEmpty(headUrl)) {
            // A sex of "0" selects the woman drawable and anything else the man drawable. With a
            // URL, that default is passed to the loader together with the adapter's mContext.
            if ("0".equals(bean.getSex())) {
                helper.setImageResource(R.id.ivAvatar, R.drawable.default_doctor_woman);
            } else {
                helper.setImageResource(R.id.ivAvatar, R.drawable.default_doctor_man);
            }
        } else {
            if ("0".equals(bean.getSex())) {
                ImageLoader.getInstance().loadImage(mContext, headUrl, helper.getView(R.id.ivAvatar), R.drawable.default_doctor_woman);
            } else {
                ImageLoader.getInstance().loadImage(mContext, headUrl, helper.getView(R.id.ivAvatar), R.drawable.default_doctor_man);
            }
        }
    }
}
