/*
 * Shows one article and lets a logged-in user add it to or remove it from favorites. start passes
 * the Article as a serializable extra. initView reads it, derives articleId and fills in the
 * publisher and time. initData then fetches the full article for the title and HTML body, and for
 * a logged-in user it queries a flag to set the starting favorite state. The favorited field links
 * that query to onLoveClick, which picks the add or cancel request. The WebView follows the
 * activity's pause, resume and destroy calls.
 */
package com.soltebex.prototype.module.article.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ArticleApi;
import com.soltebex.prototype.api.call.LessonApi;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.api.model.FlagBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.person.model.event.LikeEvent;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ArticleDetailActivity extends BaseTitleActivity {

    @BindView(R.id.webContent)
    WebView webContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPublisher)
    TextView tvPublisher;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvLove)
    TextView tvLove;

    private Article article;
    private String articleId;
    /**
     * Local copy of the favorite state: it starts false, becomes true after a matching flag or a
     * successful add, and becomes false after a successful cancel.
     */
    private boolean favorited = false;

    public static void start(Context context, Article article) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("key_1", article);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.news_activity_news_detail;
    }

    @Override
    public void initView() {
        // If the extra is missing the method returns early, which leaves articleId null for the
        // requests made in initData.
        article = (Article) getIntent().getSerializableExtra("key_1");
        if (article == null) {
            return;
        }
        // articleId is set only here, so both requests in initData and both favorite requests
        // depend on initView having filled it.
        articleId = String.valueOf(article.getNewsId());
        String publisher = article.getPublisher();
        if (TextUtils.isEmpty(publisher)) {
            publisher = "示例机构";
        }
        tvPublisher.setText(String.format("作者：%s", publisher));
        tvTime.setText(DateUtils.formatTime(article.getCreateTime()));
    }

    @Override
    public void initData() {
        addCall(ArticleApi.getArticle(articleId, new ApiCallback<Article>() {
            @Override
            public void onSuccess(Article data) {
                showArticle(data);
            }

            @Override
            public void onError(TxException e) {
            }

            @Override
            public void onFinish() {

            }

            private void showArticle(Article result) {
                // A null payload leaves the title and body unset.
                if (result == null) {
                    return;
                }
                // The publisher line is rewritten here from the article taken from the intent,
                // with the same fallback label used in initView.
                String publisher = article.getPublisher();
                if (TextUtils.isEmpty(publisher)) {
                    publisher = "示例机构";
                }
                tvTitle.setText(result.getTitle());
                tvPublisher.setText(String.format("作者：%s", publisher));
                // loadDataWithBaseURL takes the body as inline HTML, with the charset passed as
                // the encoding.
                webContent.loadDataWithBaseURL(null, result.getContent(), "text/html", "UTF-8", null);
            }
        }));

        // The favorite state is queried only for a logged-in user; otherwise favorited stays false
        // and the button keeps its layout text.
        if (UserSession.isLoggedIn()) {
            addCall(UserApi.getFlagsOfType4(articleId, new HttpCallback2<HttpResult<FlagBean>>() {
                @Override
                public void onSuccess(HttpResult<FlagBean> o) {
                    FlagBean flagBean = o.getData();
                    // Only a flag equal to FlagBean.FLAG_LOVE marks the article as favorited; a
                    // null body or any other value leaves the default.
                    if (flagBean != null && flagBean.getIsFlag() == FlagBean.FLAG_LOVE) {
                        favorited = true;
                        tvLove.setText("已收藏");
                    }
                }

                @Override
                public void onError(TxException e) {
                }
            }));
        }
    }

    @Override
    protected String getTitle2() {
        return "文章详情";
    }

    @OnClick(R.id.tvLove)
    public void onLoveClick() {
        if (UserSession.isLoggedIn()) {
            // favorited selects the request, so a tap always asks for the opposite of the current
            // local state.
            if (favorited) {
                cancelFavorite();
            } else addFavorite();
        } else {
            LoginActivity.start(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.webContent.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webContent.onResume();
    }

    @Override
    protected void onDestroy() {
        try {
            // The WebView is detached from its parent before destroy, and the field is nulled
            // afterwards; any exception is printed so that super.onDestroy still runs.
            if (webContent != null) {
                ((ViewGroup) webContent.getParent()).removeView(webContent);
                webContent.destroy();
                webContent = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void addFavorite() {
        // Disabling the button blocks repeated taps while the request is in flight; both callbacks
        // enable it again.
        tvLove.setEnabled(false);
        addCall(LessonApi.collectLesson(articleId, 2, new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> o) {
                ToastUtils.show("收藏成功");
                favorited = true;
                tvLove.setText("已收藏");
                tvLove.setEnabled(true);
                // Posted on the default EventBus so other subscribers can react; the same value 2
                // is passed here and in the request.
                EventBus.getDefault().post(new LikeEvent(2));
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show("收藏失败");
                tvLove.setEnabled(true);
            }
        }));
    }

    private void cancelFavorite() {
        tvLove.setEnabled(false);
        // Cancelling goes through LessonApi.rateLesson with the same id and 2 as the add request;
        // on success the state and label revert.
        addCall(LessonApi.rateLesson(articleId, 2, new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> o) {
                ToastUtils.show("已取消收藏");
                favorited = false;
                tvLove.setText("收藏");
                tvLove.setEnabled(true);
                EventBus.getDefault().post(new LikeEvent(2));
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show("取消收藏失败");
                tvLove.setEnabled(true);
            }
        }));
    }
}
