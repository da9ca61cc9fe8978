/*
 * Shows one lesson's detail page for the id that start puts under the key_1 extra. initView reads
 * that id, and initData then sends the detail request. For a logged-in user it also sends a flag
 * request, whose answer sets isCollected and the button label. showLesson fills the header, the
 * text blocks and attachmentUrl, which the question view later uses to open the PDF reader. The
 * love button calls addCollect or removeCollect according to isCollected; each keeps the button
 * disabled until its request answers.
 */
package com.soltebex.prototype.module.lesson.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.LessonApi;
import com.soltebex.prototype.api.call.LessonApi2;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.api.model.FlagBean;
import com.soltebex.prototype.api.model.LessonDetailBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.person.model.event.LikeEvent;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.imageloader.config.ImageConfigBuilder;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 课件详情
 */
public class LessonDetailActivity extends BaseActivity {
    /**
     * The id travels under key_1, the same key initView reads back, and a null id is passed along
     * unchanged.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, LessonDetailActivity.class);
        starter.putExtra("key_1", id);
        context.startActivity(starter);
    }

    @BindView(R.id.ivHeaderBg)
    ImageView ivHeaderBg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPop)
    TextView tvPop;
    @BindView(R.id.tvSpecialty)
    TextView tvSpecialty;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvLove)
    TextView tvLove;

    /**
     * Set from the intent in initView and used by every request, so initData must run after
     * initView.
     */
    private String lessonId;
    /**
     * Starts false and becomes true only through the flag response or a successful add; it decides
     * whether a tap adds or removes.
     */
    private boolean isCollected = false;
    /**
     * Stays null until a detail response arrives, so a tap on the question view before then shows
     * the no-attachment toast.
     */
    private String attachmentUrl;

    @Override
    public int getLayoutId() {
        return R.layout.lesson_activity_lesson_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, null);
        lessonId = getIntent().getStringExtra("key_1");
    }

    @Override
    public void initData() {
        // Empty and failed responses both go through showLesson(null), so in either case the user
        // sees the same empty state and no error message.
        addCall(LessonApi2.getLessonDetail(lessonId, new ApiCallback<LessonDetailBean>() {
            @Override
            public void onSuccess(LessonDetailBean data) {
                showLesson(data);
            }

            @Override
            public void onEmpty() {
                showLesson(null);
            }

            @Override
            public void onError(TxException e) {
                showLesson(null);
            }
        }));

        // Guests skip the flag lookup, so isCollected stays false and the label keeps its layout
        // text.
        if (UserSession.isLoggedIn()) {
            addCall(UserApi.getFlagsOfType3(lessonId,
                    new ResponseCallback<HttpResult<FlagBean>>() {
                        @Override
                        public void onSuccess(HttpResult<FlagBean> data) {
                            FlagBean bean = data.getData();

                            if (bean == null) {
                                return;
                            }

                            // Only a flag equal to FLAG_LOVE marks the lesson as collected. Any
                            // other value, a null body or an error leaves the default label.
                            if (bean.getIsFlag() == FlagBean.FLAG_LOVE.intValue()) {
                                isCollected = true;
                                tvLove.setText("已收藏");
                            }
                        }

                        @Override
                        public void onError(TxException e) {
                        }
                    }));
        }
    }

    /**
     * With null, the title and the speaker block are blanked and the question view reads 暂无课件,
     * while tvPop and the header image keep whatever they showed before.
     */
    private void showLesson(LessonDetailBean data) {
        if (data == null) {
            tvName.setText("");
            tvSpecialty.setText("");

            tvQuestion.setText("暂无课件");
        } else {
            ImageLoader.getInstance().loadImage(LessonDetailActivity.this,
                    new ImageConfigBuilder().url(data.getDgUrl())
                            .placeholder(R.drawable.default_lesson)
                            .imageView(ivHeaderBg)
                            .build());

            tvName.setText(data.getTitle());
            tvPop.setText("人气" + data.getReadCount());
            // Builds a multi-line block: with speaker A, date D and site S it reads 主讲人：A, a blank
            // line, 开课时间, D, a blank line, 地点, S. A null field shows as the text null through
            // string concatenation.
            String speaker = "主讲人：" +
                    data.getSpeaker() +
                    "\n\n" +
                    "开课时间\n" +
                    data.getOnLineDate() +
                    "\n\n" +
                    "地点\n" +
                    data.getSite();
            tvSpecialty.setText(speaker);

            attachmentUrl = data.getAttFileUrls();
            // Only an empty URL changes the label; a non-empty one leaves the layout's own text on
            // tvQuestion.
            if (TextUtils.isEmpty(attachmentUrl)) {
                tvQuestion.setText("暂无课件");
            }
        }
    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.tvLove, R.id.tvQuestion})
    public void onViewClick(View v) {
        if (v.getId() == R.id.tvLove) {
            // A guest who taps love is sent to the login screen instead, and no collect request is
            // made.
            if (UserSession.isLoggedIn()) {
                if (isCollected) {
                    removeCollect();
                } else {
                    addCollect();
                }
            } else {
                LoginActivity.start(LessonDetailActivity.this);
            }
        } else if (v.getId() == R.id.tvQuestion) {
            // The URL is the one stored by showLesson, so this works only after a detail response
            // with an attachment.
            if (!TextUtils.isEmpty(attachmentUrl)) {
                LessonPDFReaderActivity.start(this, attachmentUrl);
            } else {
                ToastUtils.show("没有课件");
            }
        }
    }

    private void addCollect() {
        // The button stays disabled until a callback runs, which stops a second tap from sending a
        // duplicate request; both outcomes enable it again.
        tvLove.setEnabled(false);
        addCall(LessonApi.collectLesson(lessonId, 1,
                new ResponseCallback<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> data) {
                        ToastUtils.show("收藏成功");
                        isCollected = true;
                        tvLove.setText("已收藏");
                        tvLove.setEnabled(true);

                        EventBus.getDefault().post(new LikeEvent(1));
                    }

                    @Override
                    public void onError(TxException e) {
                        ToastUtils.show("收藏失败");
                        tvLove.setEnabled(true);
                    }
                }));
    }

    /**
     * Works like addCollect with the same lesson id and value 1, but calls LessonApi.rateLesson.
     * On success it sets isCollected back to false and the label to 收藏.
     */
    private void removeCollect() {
        tvLove.setEnabled(false);
        addCall(LessonApi.rateLesson(lessonId, 1,
                new ResponseCallback<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> data) {
                        ToastUtils.show("已取消收藏");
                        isCollected = false;
                        tvLove.setText("收藏");
                        tvLove.setEnabled(true);

                        EventBus.getDefault().post(new LikeEvent(1));
                    }

                    @Override
                    public void onError(TxException e) {
                        ToastUtils.show("取消收藏失败");
                        tvLove.setEnabled(true);
                    }
                }));
    }
}
