/*
 * Builds a home screen with a banner slider, an unread-message notice, a short article list with
 * pull-to-refresh, and a row of shortcut entries. initView sets up the refresh layout, adapter and
 * item click. initData then loads the banners and asks ArticlePresenter for articles, which come
 * back through showArticles or onError. A pull-to-refresh repeats only the article request.
 * BadgeEvent posts on EventBus drive the unread notice, and the fragment posts UpdateRedDotEvent
 * whenever it resumes or becomes visible. The presenter is detached in onDestroy.
 */
package com.soltebex.prototype.module.main.fragment.doctor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.api.model.BannerBean;
import com.soltebex.prototype.baselibrary.ColorUtils;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.common.util.RecyclerUtils;
import com.soltebex.prototype.http.service.BannerApi;
import com.soltebex.prototype.feature.article.mvp.ArticlePresenter;
import com.soltebex.prototype.feature.article.mvp.ArticleView;
import com.soltebex.prototype.feature.event.BadgeEvent;
import com.soltebex.prototype.module.article.activity.ArticleActivity;
import com.soltebex.prototype.module.article.activity.ArticleDetailActivity;
import com.soltebex.prototype.module.association.HealthAssociationActivity;
import com.soltebex.prototype.module.fm.activity.FmListActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.main.model.UpdateRedDotEvent;
import com.soltebex.prototype.module.message.activity.MessageActivity;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.soltebex.prototype.module.scale.activity.ScaleManagementActivity;
import com.soltebex.prototype.module.v3activity.activity.ActivityList;
import com.soltebex.prototype.toolUtils.FieldComparator;
import com.soltebex.slider.SliderLayout;
import com.soltebex.slider.SliderTypes.BaseSliderView;
import com.soltebex.slider.SliderTypes.SimpleSliderView;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoctorHomeFragment extends BaseFragment implements ArticleView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.slider)
    SliderLayout mSlider;
    @BindView(R.id.v3_home_tv_msg)
    TextView tvMsg;
    @BindView(R.id.rv_doctor_article)
    RecyclerView rvDoctorArticle;
    @BindView(R.id.sw_doctor_home)
    SwipeRefreshLayout swDoctorHome;
    @BindView(R.id.sv_doctor_home)
    NestedScrollView nestedScrollView;

    /**
     * This is the adapter's starting data; setNewData in showArticles replaces it rather than
     * adding to it.
     */
    private List<Article> articles = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private ArticlePresenter presenter;

    /**
     * With null or an empty list, the slider shows one centred launcher-icon slide and its auto
     * cycle is stopped. Otherwise it gets one center-cropped slide per banner, and
     * setDuration(5000) is applied.
     */
    private void showBanners(List<BannerBean> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                BannerBean bannerBean = data.get(i);
                BaseSliderView sliderView = new SimpleSliderView(getActivity());
                sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                sliderView.setImageUrl(bannerBean.getUrl());
                // A click does nothing when the banner has no link. If the user is logged in, the
                // web view opens with "&token=" plus the session token added to the end of the
                // link, so a link ending "?id=1" becomes "?id=1&token=<token>". Otherwise the
                // login screen opens.
                sliderView.setOnSliderClickListener(v -> {
                    if (!TextUtils.isEmpty(bannerBean.getLinkUrl())) {
                        if (UserSession.isLoggedIn()) {
                            String token = "&token=" + UserSession.getInstance().getToken();
                            TestWebViewActivity.start(getActivity(), bannerBean.getTitle(), bannerBean.getLinkUrl() + token);
                        } else {
                            LoginActivity.start(getActivity());
                        }
                    }
                });
                mSlider.addSlider(sliderView);
            }
            mSlider.setDuration(5000);
        } else {
            BaseSliderView sliderView = new SimpleSliderView(getActivity());
            sliderView.setScaleType(BaseSliderView.ScaleType.CenterInside);
            sliderView.setImageResource(R.mipmap.ic_launcher);
            mSlider.addSlider(sliderView);
            mSlider.stopAutoCycle();
        }

    }

    public static DoctorHomeFragment newInstance() {
        return new DoctorHomeFragment();
    }

    private void loadBanners() {
        // An empty result and an error both show the placeholder slide, and onResult does nothing.
        addCall(BannerApi.getBanners(new ApiError<List<BannerBean>>() {
            @Override
            public void onEmpty() {
                showBanners(null);
            }

            @Override
            public void onSuccess(List<BannerBean> data) {
                showBanners(data);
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


    private void onClick() {
        // Opens the detail screen for the article held by the adapter at the tapped position.
        adapter.setOnItemClickListener((adapter, view, position) -> ArticleDetailActivity.start(getContext(), (Article) adapter.getData().get(position)));
    }

    /**
     * The refresh spinner is stopped before the null check, so even a null result ends the
     * refresh. A null result leaves the current list on screen.
     */
    @Override
    public void showArticles(List<Article> articles) {
        swDoctorHome.setRefreshing(false);
        if (articles == null) return;
        // 超过 5 条时按 createTime 排序后只保留前 5 条
        if (articles.size() > 5) {
            Collections.sort(articles, new FieldComparator(true, "createTime"));
            // With 8 articles, for example, the list is sorted and then cut to a 5-element
            // sublist. With 5 or fewer, they are shown in the order they arrived.
            articles = articles.subList(0, 5);
        }
        adapter.setNewData(articles);

    }

    @Override
    public void initData() {
        loadBanners();
        presenter = new ArticlePresenter(this);
        // Banners and articles load independently, and only the article request is repeated by
        // refresh or retry.
        presenter.loadArticles(null);
    }

    @Override
    public void initView() {
        // Enables event delivery so that onMsgEvent receives BadgeEvent posts.
        setEventBusEnabled();
        swDoctorHome.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swDoctorHome.setColorSchemeColors(ContextCompat.getColor(getActivity(), ColorUtils.getThemeColorRes()));
        swDoctorHome.setOnRefreshListener(this);
        adapter = new BaseQuickAdapter<Article, BaseViewHolder>(R.layout.adapter_article, articles) {
            @Override
            protected void convert(BaseViewHolder holder, Article article) {
                holder.setText(R.id.tv_article_title, article.getTitle());
                holder.setText(R.id.tv_article_author, DateUtils.formatDate(article.getCreateTime()));
                ImageLoader.getInstance().loadImage(mContext, article.getDgUrl(), holder.getView(R.id.iv_article_photo), R.mipmap.ic_launcher);
            }
        };
        // Turning off nested scrolling lets the surrounding NestedScrollView scroll the article
        // list together with the rest of the page.
        rvDoctorArticle.setNestedScrollingEnabled(false);
        RecyclerUtils.setupRecyclerView(getContext(), 0, R.color.white, rvDoctorArticle, adapter);
        onClick();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_doctor_home;
    }

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detach();
        super.onDestroy();
    }

    @Subscribe
    public void onMsgEvent(BadgeEvent event) {
        if (event.getCount() > 0) {
            tvMsg.setText("您有" + event.getCount() + "条未读消息...");
            tvMsg.setVisibility(View.VISIBLE);
        } else tvMsg.setVisibility(View.GONE);
    }

    /**
     * Pull-to-refresh reloads articles only. The spinner is stopped in showArticles or onError.
     */
    @Override
    public void onRefresh() {
        presenter.loadArticles(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("onResume---h" + System.currentTimeMillis());
        // Posted on every resume, so whatever handles UpdateRedDotEvent rechecks the red dot each
        // time the screen returns.
        EventBus.getDefault().post(new UpdateRedDotEvent());
    }

    @OnClick({R.id.v3_home_hot_activity, R.id.tv_doctor_lbgl, R.id.tv_doctor_xldt, R.id.tv_doctor_yjjc, R.id.tv_doctor_article_more, R.id.v3_home_tv_msg})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.v3_home_hot_activity:
                ActivityList.newInstance(getContext());
                break;
            case R.id.tv_doctor_lbgl:
                ScaleManagementActivity.start(getContext());
                break;
            case R.id.tv_doctor_xldt:
                FmListActivity.start(getActivity(), 0, "");
                break;
            case R.id.tv_doctor_yjjc:
                HealthAssociationActivity.newInstance(getContext());
                break;
            case R.id.tv_doctor_article_more:
                ArticleActivity.start(getContext(), "专栏文章");
                break;
            case R.id.v3_home_tv_msg:
                MessageActivity.newInstance(getActivity(), "0");
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            System.out.println("setUserVisibleHint---h" + System.currentTimeMillis());
            EventBus.getDefault().post(new UpdateRedDotEvent());
            if (nestedScrollView != null)
                nestedScrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onError(TxException e) {
        swDoctorHome.setRefreshing(false);
        adapter.setEmptyView(ErrorViewHelper.createErrorView(getActivity(), rvDoctorArticle, e, () -> presenter.loadArticles(null)));
    }
}
