/*
 * Replies to a question. Each shows the replying expert (or the patient, for a patient's reply),
 * the reply as text or as a voice bar for a spoken reply, its time and its review state. Answers
 * given through the team (reply mode 1) are reviewed in the pending tab (viewer role 1): there a
 * reply not yet reviewed shows 通过 / 不通过 buttons. Taps on the voice bar and the buttons go to
 * the item child click listener.
 */
package com.soltebex.prototype.feature.question.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.QuestionDetailBean;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<QuestionDetailBean.ReplyBean, BaseViewHolder> {

    /** state of a reply the leader approved, and of one he rejected */
    private static final int STATE_PASSED = 2;
    private static final int STATE_REJECTED = 3;

    private int replyMode;
    private int viewerRole;

    public ReplyAdapter(List<QuestionDetailBean.ReplyBean> data) {
        super(R.layout.item_question_reply, data);
    }

    public void setReplyMode(int replyMode) {
        this.replyMode = replyMode;
    }

    public void setViewerRole(int viewerRole) {
        this.viewerRole = viewerRole;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailBean.ReplyBean item) {
        // A reply with no expert is the patient's own.
        boolean byExpert = item.getExpertId() != 0;
        String name = byExpert ? item.getEptName()
                : (TextUtils.isEmpty(item.getNickName()) ? item.getSickName() : item.getNickName());
        ImageLoader.getInstance().loadAvatar(mContext, byExpert ? item.getEptHeadUrl() : item.getSuHeadUrl(),
                (ImageView) helper.getView(R.id.ivAvatar), byExpert ? R.drawable.def_avatar_doctor : R.drawable.default_avatar);
        boolean spoken = item.getIsSpeech() == 1;
        helper.setText(R.id.tvName, name)
                .setText(R.id.tvTime, item.getLastTime())
                .setText(R.id.tvContent, spoken ? "" : item.getReplyContent())
                .setGone(R.id.tvContent, !spoken)
                .setGone(R.id.rc_voice_root, spoken)
                .addOnClickListener(R.id.rc_voice_root);

        int state = item.getState();
        boolean reviewed = state == STATE_PASSED || state == STATE_REJECTED;
        helper.setText(R.id.tvState, state == STATE_PASSED ? "已通过" : state == STATE_REJECTED ? "未通过" : "")
                .setGone(R.id.tvState, reviewed)
                .setGone(R.id.ll_decision, replyMode == 1 && viewerRole == 1 && byExpert && !reviewed)
                .addOnClickListener(R.id.decision_yes)
                .addOnClickListener(R.id.decision_no);
    }
}
