/*
 * Binds each questionnaire to a list row that shows its image, title, the expert's round avatar
 * and name, and its formatted creation time. A flag fixed at construction decides whether the
 * row's detail button appears. When the button is shown, its taps are registered as child clicks,
 * so the owning screen handles them through the adapter's child-click listener.
 */
package com.soltebex.prototype.module.person.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;
import com.soltebex.txutils.imageloader.TxImageLoader;
import com.soltebex.txutils.util.TimeUtils;

import java.util.List;

public class MyQuestionnaireAdapter extends BaseQuickAdapter<Questionnaire, BaseViewHolder> {

    private boolean isComplete;

    public MyQuestionnaireAdapter(@Nullable List<Questionnaire> data, boolean isComplete) {
        super(R.layout.item_list_questionnaire_my, data);
        this.isComplete = isComplete;
    }

    @Override
    protected void convert(BaseViewHolder helper, Questionnaire item) {
        TxImageLoader.getInstance().loadImage(mContext, item.getDgUrl(), (ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, item.getName());
        TxImageLoader.getInstance().loadCircleImage(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.ivExpert));
        helper.setText(R.id.tvName, item.getExpName());
        helper.setText(R.id.tvTime, TimeUtils.format(item.getCreateTime()));
        // Completed lists hide the detail button and register no click on it; otherwise the button
        // is made visible and wired.
        if (isComplete) {
            helper.setGone(R.id.tvDetail, false);
        } else {
            helper.setGone(R.id.tvDetail, true).addOnClickListener(R.id.tvDetail);
        }
    }
}
