/*
 * Renders the replies under a question, where each row layout holds both a doctor block and a
 * patient block and only one of them is shown. A reply with an empty sick name is treated as the
 * doctor's and shows the expert name. Otherwise it is the patient's and is labelled by nickname.
 */
package com.soltebex.prototype.module.questioin.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.QuestionDetailBean;

import java.util.List;

public class QuestionReplyAdapter extends BaseQuickAdapter<QuestionDetailBean.ReplyBean, BaseViewHolder> {

    public QuestionReplyAdapter(@Nullable List<QuestionDetailBean.ReplyBean> data) {
        super(R.layout.expert_item_question_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailBean.ReplyBean item) {
        final String sickName = item.getSickName();
        if (TextUtils.isEmpty(sickName)) {
            helper.setGone(R.id.llDoctor, true)
                    .setGone(R.id.llPatient, false)
                    .setText(R.id.tvDoctorName, item.getEptName())
                    .setText(R.id.tvDoctorComment, item.getReplyContent());
        } else {
            String patientName = item.getNickName();
            // On this branch the sick name is non-empty, so the fallback always yields a label.
            if (TextUtils.isEmpty(patientName)) {
                patientName = item.getSickName();
            }

            helper.setGone(R.id.llDoctor, false)
                    .setGone(R.id.llPatient, true)
                    .setText(R.id.tvPatientName, patientName)
                    .setText(R.id.tvPatientComment, item.getReplyContent());
        }
    }
}
