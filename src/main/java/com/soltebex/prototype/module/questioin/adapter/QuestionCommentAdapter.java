/*
 * Renders each reply in the detail screen's thread as either a doctor block or a patient block,
 * chosen by whether a patient name is present. convert delegates to fillReply, which subclasses
 * can override.
 */
package com.soltebex.prototype.module.questioin.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.QuestionDetailBean;

import java.util.List;

public class QuestionCommentAdapter extends BaseQuickAdapter<QuestionDetailBean.ReplyBean, BaseViewHolder> {
    public QuestionCommentAdapter(List<QuestionDetailBean.ReplyBean> data) {
        super(R.layout.expert_item_question_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionDetailBean.ReplyBean replyBean) {
        fillReply(holder, replyBean);
    }

    protected void fillReply(BaseViewHolder holder, QuestionDetailBean.ReplyBean replyBean) {
        // a reply without a patient name comes from the doctor
        if (TextUtils.isEmpty(replyBean.getSickName())) {
            // Each branch shows one block and hides the other, so a recycled row never shows both;
            // the doctor's name comes from the expert name field.
            holder
                    .setGone(R.id.llDoctor, true)
                    .setGone(R.id.llPatient, false)
                    .setText(R.id.tvDoctorName, replyBean.getEptName())
                    .setText(R.id.tvDoctorComment, replyBean.getReplyContent());
        } else {
            // The patient label prefers the nickname and falls back to the patient name, which is
            // never empty in this branch.
            String name = replyBean.getNickName();
            if (TextUtils.isEmpty(name)) {
                name = replyBean.getSickName();
            }
            holder
                    .setGone(R.id.llDoctor, false)
                    .setGone(R.id.llPatient, true)
                    .setText(R.id.tvPatientName, name)
                    .setText(R.id.tvPatientComment, replyBean.getReplyContent());
        }
    }
}
