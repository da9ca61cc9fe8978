/*
 * Shows one question with its images and reply thread, and lets the user post a reply to it. The
 * question id arrives in the launching intent and is read in initView. initData uses it to fetch
 * the detail, and showDetail binds the result to the views. Posting goes through submitComment,
 * which calls initData again after a successful request, so the thread is fetched and rebuilt from
 * scratch.
 */
package com.soltebex.prototype.module.questioin.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.api.model.QuestionDetailBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.questioin.adapter.QuestionCommentAdapter;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailActivity extends BaseTitleActivity {
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.ngvQuestionImages)
    NineGridView ngvQuestionImages;
    @BindView(R.id.tvQuestionTime)
    TextView tvQuestionTime;
    @BindView(R.id.llAnswerContent)
    RelativeLayout rlAnswerContent;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.etComment)
    CleanableEditText etComment;
    @BindView(R.id.tvComment)
    TextView tvComment;
    private String questionId;

    /**
     * Open the screen through this method, because initView reads the id back from the same extra
     * key; without that extra, questionId stays null.
     */
    public static void start(Context context, String questionId) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("key_1", questionId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        questionId = getIntent().getStringExtra("key_1");
        // With nested scrolling off, the reply list does not take scroll gestures for itself and
        // moves together with the page's scroll container.
        rvComment.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // A failed fetch is ignored, so the views keep whatever they already showed.
        addCall(ExpertApi.getQuestionDetail(questionId, new HttpCallback2<HttpResult<QuestionDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<QuestionDetailBean> httpResult) {
                showDetail(httpResult.getData());
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * Binds the question text and time, then the images, then the replies; a null response changes
     * nothing. The image grid and the answer area are only ever switched to visible here, never
     * hidden again.
     */
    private void showDetail(QuestionDetailBean baseDetailBean) {
        if (baseDetailBean == null) return;
        QuestionDetailBean.DetailBean detailBean = baseDetailBean.getQuestion();
        tvQuestion.setText(detailBean.getContent());
        tvQuestionTime.setText("提问于 " + detailBean.getLastReplyUpdateTime());
        String pUrls = detailBean.getpUrls();
        if (!TextUtils.isEmpty(pUrls)) {
            List<ImageInfo> imageUrls = new ArrayList<>();
            // Image URLs are split on commas, e.g. "a.jpg,b.jpg" gives two grid cells, and each
            // URL serves as both thumbnail and full-size image.
            for (String pUrl : pUrls.split(",")) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(pUrl);
                info.setBigImageUrl(pUrl);
                imageUrls.add(info);
            }
            ngvQuestionImages.setVisibility(View.VISIBLE);
            ngvQuestionImages.setAdapter(new NineGridViewClickAdapter(this, imageUrls));
        }
        // A null reply list stops binding here, leaving the answer area as the layout set it; an
        // empty list still shows the area, just with no rows.
        List<QuestionDetailBean.ReplyBean> replys = baseDetailBean.getReply();
        if (replys == null) return;
        rlAnswerContent.setVisibility(View.VISIBLE);
        // The layout manager and adapter are created anew on each call, so a refresh after posting
        // replaces the whole list.
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        QuestionCommentAdapter commentAdapter = new QuestionCommentAdapter(replys);
        rvComment.setAdapter(commentAdapter);
    }

    /**
     * Tapping the page background or the scroll area closes the keyboard; the send button submits.
     */
    @OnClick({R.id.tvComment, R.id.rlContainer, R.id.scrollContainer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvComment:
                submitComment();
                break;
            case R.id.scrollContainer:
            case R.id.rlContainer:
                hideSoftInput();
                break;
            default:
                break;
        }
    }

    /**
     * Text is trimmed before the checks, and length counts Java chars: "  hi " becomes "hi",
     * length 2, and fails the 3 to 1000 rule. The request sends the question id and the text, with
     * the next two arguments null.
     */
    private void submitComment() {
        String comment = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show("请输入评论内容");
            return;
        }
        if (comment.length() < 3 || comment.length() > 1000) {
            ToastUtils.show("评论内容应为3-1000个字");
            return;
        }
        // Disabled until the request ends so one comment cannot be sent twice; the input is
        // cleared only on success, so on failure the text is kept.
        tvComment.setEnabled(false);
        hideSoftInput();

        addCall(ExpertApi.submitQuestionnaire(questionId, comment, null, null, new HttpCallback2<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult httpResult) {
                ToastUtils.show("回复成功");
                etComment.setText("");
                // Fetches the question again so the new reply appears in the rebuilt list.
                initData();
                tvComment.setEnabled(true);
                // Only non-doctor sessions see the tip dialog after a successful reply.
                if (!UserSession.isDoctor()) {
                    showTipDialog();
                }
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show("回复失败");
                tvComment.setEnabled(true);
            }
        }));
    }

    /**
     * The dialog cannot be cancelled, so only its confirm button closes it; the screen itself
     * stays open.
     */
    private void showTipDialog() {
        View view = View.inflate(this, R.layout.layout_dialog_tip, null);
        new androidx.appcompat.app.AlertDialog.Builder(this).setView(view).setCancelable(false).setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.expert_activity_question_detail_simple;
    }

    @Override
    protected String getTitle2() {
        return "问答详情";
    }
}
