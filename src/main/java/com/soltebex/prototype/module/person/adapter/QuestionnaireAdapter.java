/*
 * Binds a Questionnaire to each row of the item_list_questionnaire_my layout: the cover image, the
 * name, the expert's avatar and name, and the creation time. Whether the tvDetail button appears
 * is fixed per adapter by hideDetail; when it shows, it is registered for child clicks.
 */
package com.soltebex.prototype.module.person.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class QuestionnaireAdapter extends BaseQuickAdapter<Questionnaire, BaseViewHolder> {
    /**
     * Set once in the constructor, so every row of one adapter uses the same setting.
     */
    private boolean hideDetail;

    public QuestionnaireAdapter(List<Questionnaire> data, boolean hideDetail) {
        super(R.layout.item_list_questionnaire_my, data);
        this.hideDetail = hideDetail;
    }

    @Override
    protected void convert(BaseViewHolder helper, Questionnaire item) {
        bindQuestionnaire(helper, item);
    }

    protected void bindQuestionnaire(BaseViewHolder helper, Questionnaire questionnaire) {
        // The cover image is loaded without a placeholder, while the expert avatar below uses the
        // default avatar loader.
        ImageLoader.getInstance().load(mContext, questionnaire.getDgUrl(), helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, questionnaire.getName());
        ImageLoader.getInstance().loadAvatarDefault(mContext, questionnaire.getHeadUrl(), helper.getView(R.id.ivExpert));
        helper.setText(R.id.tvName, questionnaire.getExpName());
        helper.setText(R.id.tvTime, DateUtils.formatTime(questionnaire.getCreateTime()));
        // When true, tvDetail is removed from the layout; otherwise it is shown and registered
        // with addOnClickListener, so the adapter's item-child click listener receives taps on it.
        if (hideDetail) {
            helper.setGone(R.id.tvDetail, false);
        } else {
            helper.setGone(R.id.tvDetail, true).
                    addOnClickListener(R.id.tvDetail);
        }
    }
}
