package com.soltebex.prototype.module.main.fragment.patient;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.api.model.BannerBean;
import com.soltebex.prototype.api.model.PublicQuestion;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.baselibrary.BaseLibConfig;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper2;
import com.soltebex.prototype.baselibrary.view.decoration.LineDividerDecoration;
import com.soltebex.prototype.common.util.AccountUtil;
import com.soltebex.prototype.data.api.ActivityApi;
import com.soltebex.prototype.http.service.ArticleService;
import com.soltebex.prototype.http.service.BannerApi;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.module.article.activity.ArticleActivity;
import com.soltebex.prototype.module.article.activity.ArticleDetailActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.main.model.UpdateRedDotEvent;
import com.soltebex.prototype.module.message.activity.MessageActivity;
import com.soltebex.prototype.module.questioin.activity.ExpertConsultActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionDetailActivity;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.soltebex.prototype.module.v3activity.activity.ActivityDetail;
import com.soltebex.prototype.module.v3activity.activity.ActivityList;
import com.soltebex.prototype.module.v3activity.model.ActivityBean;
import com.soltebex.prototype.module.v3psychologist.activity.V3PsychologistActivity;
import com.soltebex.prototype.module.v3psychologist.activity.V3PsychologistDetailActivity;
import com.soltebex.prototype.module.v3psychologist.model.V3PsychologistBean;
import com.soltebex.prototype.toolUtils.SpeechUtils;
import com.soltebex.prototype.toolUtils.VoicePlayer;
import com.soltebex.prototype.feature.activity.adapter.ActivityAdapter;
import com.soltebex.prototype.feature.article.adapter.ArticleAdapter;
import com.soltebex.prototype.feature.event.BadgeEvent;
import com.soltebex.prototype.ui.psychologist.adapter.V3PsychologistAdapter;
import com.soltebex.prototype.ui.question.adapter.PublicQuestionAdapter;
import com.soltebex.slider.SliderLayout;
import com.soltebex.slider.SliderTypes.BaseSliderView;
import com.soltebex.slider.SliderTypes.ImageSliderView;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 *
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.sliderBanner)
    SliderLayout sliderBanner;
    @BindView(R.id.rvNews)
    RecyclerView rvNews;
    @BindView(R.id.v3_home_tv_msg)
    TextView tvMsg;
    @BindView(R.id.v3_home_rv_mental_expert)
    RecyclerView rvMentalExpert;
    @BindView(R.id.v3_home_rv_original_page)
    RecyclerView rvOriginalPage;
    @BindView(R.id.v3_home_rv_hot_activity)
    RecyclerView rvHotActivity;

    private int unreadCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        srl.setOnRefreshListener(this);
        srl.setColorSchemeColors(ContextCompat.getColor(getActivity(), BaseLibConfig.getThemeColor()));
    }

    @Override
    public void initData() {
        loadBanners();
        loadHotActivities();
        loadOriginalPages();
        loadMentalExperts();
        loadPublicQuestions();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventBus.getDefault().post(new UpdateRedDotEvent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new UpdateRedDotEvent());
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onRefresh() {
        srl.setRefreshing(false);
        loadBanners();
        loadHotActivities();
        loadOriginalPages();
        loadMentalExperts();
        loadPublicQuestions();
    }

    @OnClick({R.id.tvQuestMore,
            R.id.v3_tv_mental_expert_more, R.id.v3_tv_original_page_more, R.id.v3_tv_hot_activity_more,
            R.id.v3_home_tv_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvQuestMore:
                ExpertConsultActivity.newInstance(getActivity());
                break;
            case R.id.v3_tv_mental_expert_more:
                V3PsychologistActivity.newInstance(getActivity());
                break;
            case R.id.v3_tv_original_page_more:
                ArticleActivity.start(getActivity(), "专栏文章");
                break;
            case R.id.v3_tv_hot_activity_more:
                ActivityList.newInstance(getActivity());
                break;
            case R.id.v3_home_tv_msg:
                MessageActivity.newInstance(getActivity(), "0");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (sliderBanner != null) {
            sliderBanner.stopAutoCycle();
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onMsgEvent(BadgeEvent event) {
        if (event.getType() == 0) {
            unreadCount = 0;
        } else {
            unreadCount += event.getCount();
        }

        if (unreadCount > 0) {
            tvMsg.setText("您有" + unreadCount + "条未读消息...");
            tvMsg.setVisibility(View.VISIBLE);
        } else {
            tvMsg.setVisibility(View.GONE);
        }
    }

    /**
     * 获取Banner
     */
    private void loadBanners() {
        addCall(BannerApi.getBanners(new ApiError<List<BannerBean>>() {
            @Override
            public void onEmpty() {
                showBanners(null);
            }

            @Override
            public void onSuccess(List<BannerBean> result) {
                String message = "数据 = " + result;
                showBanners(result);
            }

            @Override
            public void onError(TxException e) {
                showBanners(null);
            }

            @Override
            public void onResult(HttpResult<List<BannerBean>> result) {

            }
        }));
    }

    /**
     * 获取热门活动
     */
    private void loadHotActivities() {
        addCall(ActivityApi.getActivities(null, 1, 2, new HttpCallback<HttpResult<PageResult<ActivityBean>>>() {
            @Override
            public void onSuccess(HttpResult<PageResult<ActivityBean>> result) {
                rvHotActivity.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rvHotActivity.setFocusable(false);
                rvHotActivity.setFocusableInTouchMode(false);
                if (rvHotActivity.getItemDecorationCount() == 0) {
                    rvHotActivity.addItemDecoration(new LineDividerDecoration(getActivity(), 1));
                }
                ActivityAdapter adapter = new ActivityAdapter(result.getData().getResultList());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        ActivityBean item = (ActivityBean) adapter.getItem(position);

                        ActivityDetail.newInstance(getActivity(), item.getId_(), AccountUtil.getUserId(), 0L);

                    }
                });
                rvHotActivity.setAdapter(adapter);
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * 获取原创专栏
     */
    private void loadOriginalPages() {
        addCall(ArticleService.getArticles("", new ApiError<List<Article>>() {

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(List<Article> result) {
                rvOriginalPage.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rvOriginalPage.setFocusable(false);
                rvOriginalPage.setFocusableInTouchMode(false);
                ArticleAdapter adapter = new ArticleAdapter(result.subList(0, result.size() > 1 ? 2 : result.size()));
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Article item = (Article) adapter.getItem(position);

                        ArticleDetailActivity.start(getActivity(), item);

                    }
                });
                rvOriginalPage.setAdapter(adapter);
            }

            @Override
            public void onError(TxException e) {

            }

            @Override
            public void onResult(HttpResult<List<Article>> result) {

            }
        }));
    }

    /**
     * 获取心理专家
     */
    private void loadMentalExperts() {
        addCall(ExpertApi.getPsychologists(0, 1, 2, new HttpCallback<HttpResult<PageResult<V3PsychologistBean>>>() {
            @Override
            public void onSuccess(HttpResult<PageResult<V3PsychologistBean>> result) {
                List<V3PsychologistBean> list = result.getData().getResultList();

                if (list == null) {
                    return;
                }
                rvMentalExpert.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                rvMentalExpert.setFocusable(false);
                V3PsychologistAdapter adapter = new V3PsychologistAdapter(list);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        V3PsychologistBean item = (V3PsychologistBean) adapter.getItem(position);
                        String message = "列表页ID==" + item.getId_();
                        V3PsychologistDetailActivity.newInstance(getActivity(), item.getId_());


                    }
                });
                rvMentalExpert.setAdapter(adapter);
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * 获取公开问答
     */
    private void loadPublicQuestions() {
        addCall(ArticleService.getPublicQuestions(1, 10, new HttpCallback<HttpResult<List<PublicQuestion>>>() {
            @Override
            public void onSuccess(HttpResult<List<PublicQuestion>> result) {
                if (result.getData() != null && result.getData().size() > 0) {
                    showPublicQuestions(result.getData());
                }
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * 展示Banner
     */
    private void showBanners(List<BannerBean> list) {
        // 添加Banner
        sliderBanner.setFocusable(true);
        sliderBanner.setFocusableInTouchMode(true);
        sliderBanner.removeAllSliders();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final BannerBean bannerBean = list.get(i);
                ImageSliderView imageSliderView = new ImageSliderView(getActivity());
                imageSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                imageSliderView.setImageUrl(bannerBean.getUrl());
                imageSliderView.setOnSliderClickListener(slider -> {
                    if (!TextUtils.isEmpty(bannerBean.getLinkUrl())) {
                        if (UserManager.isLogin()) {
                            String urlParams = "&token=" + UserManager.getConfig().getToken();
                            TestWebViewActivity.start(getActivity(), bannerBean.getTitle(), bannerBean.getLinkUrl() + urlParams);
                        } else {
                            LoginActivity.start(getActivity());
                        }
                    }
                });
                sliderBanner.addSlider(imageSliderView);
            }
        } else {
            ImageSliderView imageSliderView = new ImageSliderView(getActivity());
            imageSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
            imageSliderView.setImageRes(R.drawable.default_banner_01);
            sliderBanner.addSlider(imageSliderView);
        }
        sliderBanner.setDuration(5000L);
    }

    /**
     * 展示专家问答
     */
    private void showPublicQuestions(List<PublicQuestion> questions) {
        if (questions == null) return;
        if (questions.size() > 2) {
            questions = questions.subList(0, 2);
        }
        rvNews.setNestedScrollingEnabled(false);
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNews.setFocusable(false);
        PublicQuestionAdapter adapter = new PublicQuestionAdapter(questions);

        adapter.setOnItemClickListener((baseAdapter, v, p) -> {
            if (UserManager.getUser() != null) {
                final PublicQuestion question = (PublicQuestion) baseAdapter.getItem(p);
                QuestionDetailActivity.start(getActivity(), question.getQuestionId() + "");
            } else {
                startAnimActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });

        adapter.setOnItemChildClickListener((baseAdapter, v, p) -> {
            final PublicQuestion publicQuestion = (PublicQuestion) baseAdapter.getItem(p);
            //语音播放
            if (publicQuestion.getResponseIsSpeech() == 1 && !SpeechUtils.isPlaying()) {
                if (v.getId() == R.id.rc_voice_root) {
                    VoicePlayer voicePlayer = VoicePlayer.getInstance();
                    voicePlayer.setImageView((ImageView) v.findViewById(R.id.rc_voice));
                    if (voicePlayer != null) {
                        voicePlayer.startAnim();
                        SpeechUtils.play(getActivity(), publicQuestion.getResponse(), mediaPlayer -> voicePlayer.stopAnim());
                    }
                }
            }

        });

        rvNews.setAdapter(adapter);
        EmptyViewHelper2.setEmptyView(getActivity(), rvNews, adapter, "暂时没有数据");
    }

}
