/*
 * Shows one expert's profile and lets a logged-in user favourite that expert or ask them a
 * question. initData reads the id that start stored in the intent, requests the detail for
 * showDetail to render and, when logged in, asks for the favourite flag. The shared collected
 * field decides what a tap on tvLove does. It is set by the flag request and by the add and remove
 * requests. Each of those requests disables the button while it runs and posts a LikeEvent on
 * success.
 */
package com.soltebex.prototype.module.expert.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.api.call.LessonApi;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.api.model.ExpertDetailBean;
import com.soltebex.prototype.api.model.FlagBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.person.model.event.LikeEvent;
import com.soltebex.prototype.module.questioin.activity.QuestionPublicActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ExpertDetailActivity extends BaseActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvSpecialty)
    TextView tvSpecialty;
    @BindView(R.id.tvTagOne)
    TextView tvTagOne;
    @BindView(R.id.tvTagTwo)
    TextView tvTagTwo;
    @BindView(R.id.tvLove)
    TextView tvLove;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.ivHeaderBg)
    ImageView ivHeaderBg;

    /**
     * Read from the "key_1" extra in initData and reused by the detail, flag, favourite and
     * question calls; it is null if the activity was started without going through start.
     */
    private String expertId;

    /**
     * Builds the only intent shape initData understands: the expert id under the "key_1" extra.
     */
    public static void start(Context context, String expertId) {
        Intent intent = new Intent(context, ExpertDetailActivity.class);
        intent.putExtra("key_1", expertId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Lets the content, including the header image, draw under a translucent status bar.
        StatusBarUtil.setTranslucentForImageView(this, null);
    }

    @Override
    public void initData() {
        // Must run before the requests below, since every one of them is keyed by this id.
        expertId = getIntent().getStringExtra("key_1");
        addCall(ExpertApi.getExpertDetail(expertId, new ApiCallback<ExpertDetailBean>() {

            @Override
            public void onSuccess(ExpertDetailBean response) {
                showDetail(response);
            }

            @Override
            public void onError(TxException e) {

            }

            @Override
            public void onEmpty() {

            }
        }));

        // Guests skip the flag query, so collected stays false and tvLove keeps its layout text.
        if (UserSession.isLoggedIn()) {
            addCall(UserApi.getFlagsOfType2(expertId, new HttpCallback2<HttpResult<FlagBean>>() {
                @Override
                public void onSuccess(HttpResult<FlagBean> result) {
                    FlagBean flagBean = result.getData();
                    // Only FLAG_LOVE marks the expert as collected; null data or any other flag
                    // value leaves the initial false state.
                    if (flagBean != null && flagBean.getIsFlag() == FlagBean.FLAG_LOVE) {
                        collected = true;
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
     * Fills the header from the detail response; a null bean returns before any view is touched.
     */
    private void showDetail(ExpertDetailBean bean) {
        if (bean == null) {
            return;
        }

        // The sex field picks the gender default: "0" selects the woman drawable, while any other
        // value, null included, selects the man drawable. With a URL, the same default is passed
        // to the loader.
        if (TextUtils.isEmpty(bean.getHeadUrl())) {
            if ("0".equals(bean.getSex())) {
                ivAvatar.setImageResource(R.drawable.default_doctor_woman);
            } else {
                ivAvatar.setImageResource(R.drawable.default_doctor_man);
            }
        } else {
            if ("0".equals(bean.getSex())) {
                ImageLoader.getInstance().loadImage(this, bean.getHeadUrl(), ivAvatar, R.drawable.default_doctor_woman);
            } else {
                ImageLoader.getInstance().loadImage(this, bean.getHeadUrl(), ivAvatar, R.drawable.default_doctor_man);
            }
        }

        tvName.setText(bean.getName());
        tvTime.setText(bean.getOutpatientTimeStr());
        tvIntro.setText(bean.getDetailIntroduce());
        tvSpecialty.setText(bean.getAdeptContent());

        // The hospital tag is collapsed when the name is null or empty, so the layout reserves no
        // space for it.
        String hospitalName = bean.getHosName();
        if (TextUtils.isEmpty(hospitalName)) {
            tvTagOne.setVisibility(View.GONE);
        } else {
            tvTagOne.setText(hospitalName);
            tvTagOne.setVisibility(View.VISIBLE);
        }

        String teachTitle = bean.getTeachJobTitle();
        String professionalPost = bean.getHealthJobTitle();
        // Tag two is hidden only when both titles are empty. Health title "A" and teaching title
        // "B" give "A、B", with the health title always first. With just one title present, that
        // title is shown alone.
        if (TextUtils.isEmpty(professionalPost) && TextUtils.isEmpty(teachTitle)) {
            tvTagTwo.setVisibility(View.GONE);
        } else {
            tvTagTwo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(teachTitle) && !TextUtils.isEmpty(professionalPost)) {
                String str = professionalPost + "、" + teachTitle;
                tvTagTwo.setText(str);
            } else if (!TextUtils.isEmpty(teachTitle)) {
                tvTagTwo.setText(teachTitle);
            } else if (!TextUtils.isEmpty(professionalPost)) {
                tvTagTwo.setText(professionalPost);
            }
        }
    }

    @OnClick(R.id.llBack)
    public void onBackClick() {
        finish();
    }

    /**
     * Both actions need a session; guests are sent to the login screen and nothing else happens.
     */
    @OnClick({R.id.tvLove, R.id.tvQuestion})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tvLove) {
            //收藏／取消收藏
            if (UserSession.isLoggedIn()) {
                // The current collected state picks the request: true removes the favourite, false
                // adds it.
                if (collected) {
                    removeFavorite();
                } else {
                    addFavorite();
                }
            } else {
                LoginActivity.start(this);
            }

        } else if (view.getId() == R.id.tvQuestion) {
            if (UserSession.isLoggedIn()) {
                QuestionPublicActivity.start(this, expertId);
            } else {
                LoginActivity.start(this);
            }
        }
    }

    /**
     * Starts false, so a tap that lands before the flag query has answered takes the add path.
     */
    private boolean collected = false;

    private void addFavorite() {
        // Disabling the button blocks a second tap while the request is in flight; both callbacks
        // enable it again.
        tvLove.setEnabled(false);
        addCall(LessonApi.collectLesson(expertId, 0, new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                ToastUtils.show("收藏成功");
                collected = true;
                tvLove.setText("已收藏");
                tvLove.setEnabled(true);
                // Subscribers elsewhere learn that the favourites changed; the same event is
                // posted after a removal.
                EventBus.getDefault().post(new LikeEvent(0));
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show("收藏失败");
                tvLove.setEnabled(true);
            }
        }));
    }

    private void removeFavorite() {
        tvLove.setEnabled(false);
        // Removal goes through rateLesson with the same arguments that collectLesson received when
        // adding.
        addCall(LessonApi.rateLesson(expertId, 0, new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                ToastUtils.show("已取消收藏");
                // State and label are updated only after the server confirms; on failure both stay
                // as they were.
                collected = false;
                tvLove.setText("收藏");
                tvLove.setEnabled(true);
                EventBus.getDefault().post(new LikeEvent(0));
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show("取消收藏失败");
                tvLove.setEnabled(true);
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.expert_activity_expert_detail;
    }
}
