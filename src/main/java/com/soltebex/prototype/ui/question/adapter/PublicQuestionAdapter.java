/*
 * Public questions with the expert's answer: the expert's avatar, name and hospital, the question,
 * the answer as text or, for a spoken answer, a voice bar whose tap goes to the item child click
 * listener, and the time of the answer.
 */
package com.soltebex.prototype.ui.question.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.PublicQuestion;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class PublicQuestionAdapter extends BaseQuickAdapter<PublicQuestion, BaseViewHolder> {

    public PublicQuestionAdapter(List<PublicQuestion> data) {
        super(R.layout.item_public_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicQuestion item) {
        ImageLoader.getInstance().loadAvatar(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.ivAvatar), R.drawable.def_avatar_doctor);
        // responseIsSpeech 1: the answer is the URL of a recording, played from the voice bar.
        boolean spoken = item.getResponseIsSpeech() == 1;
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvHospital, item.getHosName())
                .setText(R.id.tvQuestion, item.getQuestion())
                .setText(R.id.tvAnswer, spoken ? "" : item.getResponse())
                .setGone(R.id.tvAnswer, !spoken)
                .setGone(R.id.rc_voice_root, spoken)
                .setText(R.id.tvTime, DateUtils.formatTime(item.getReplyCreateTime()))
                .addOnClickListener(R.id.rc_voice_root);
    }
}
