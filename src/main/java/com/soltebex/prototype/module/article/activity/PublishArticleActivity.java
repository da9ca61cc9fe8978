/*
 * Lists articles from ArticleApi.getLatestArticles with a total count, and opens the detail screen
 * for a tapped row. initView registers for EventBus events, colours the status bar and attaches an
 * adapter holding an empty list. initData fetches the articles and replaces the adapter's data. An
 * ArticlePlaceholder event, delivered on the main thread, calls initData again, so the list
 * reloads each time that event arrives. The publish button opens EditArticleActivity.
 */
package com.soltebex.prototype.module.article.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ArticleApi;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.module.article.adapter.ArticleAdapter;
import com.soltebex.prototype.module.article.placeholder.ArticlePlaceholder;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils_ui.utils.TxStatusBarUtil;
import com.yanzhenjie.statusview.StatusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:发表的文章
 */
public class PublishArticleActivity extends BaseActivity {

    @BindView(R.id.tv_sum)
    TextView tvSum;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created once in initView and refilled with setNewData on every load.
     */
    private ArticleAdapter articleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_article;
    }

    @Override
    public void initView() {
        //注册
        setEventBusEnabled();

        initExtras();

        StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.main_text_color));
        TxStatusBarUtil.setStatusBarDarkMode(this);

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives.
        articleAdapter = new ArticleAdapter(R.layout.item_list_article_publish, new ArrayList<>());
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped Article is taken from the adapter's current data by position and
                // passed whole to the detail screen.
                ArticleDetailActivity.start(PublishArticleActivity.this, (Article) adapter.getData().get(position));
            }
        });
        rv.setAdapter(articleAdapter);
    }

    @Override
    public void initData() {

        addCall(ArticleApi.getLatestArticles(new HttpCallback2<HttpResult<List<Article>>>(this, false) {
            @Override
            public void onSuccess(HttpResult<List<Article>> o) {

                // The count is the size of the returned list, so 5 articles show as 5.
                tvSum.setText(String.format("文章总数：%s篇", o.getData().size()));

                articleAdapter.setNewData(o.getData());
            }

            @Override
            public void onError(TxException e) {
                // Only result code 4500 resets the count to 0; for any other error the previous
                // count stays on screen.
                if (e.getResultCode() == 4500) {
                    tvSum.setText(String.format("文章总数：%s篇", 0));
                }
                // The error view's retry action calls initData, which sends the whole request
                // again.
                articleAdapter.setEmptyView(EmptyViewHelper.createErrorView(PublishArticleActivity.this, rv, e,
                        () -> initData()));
            }
        }));
    }

    @OnClick({R.id.title_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.tv_publish:
                startAnimActivity(EditArticleActivity.class);
                break;
        }
    }

    private void initExtras() {
    }

    /**
     * Main-thread delivery lets initData's callbacks update views; the handler ignores the event's
     * contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishArticleSuccess(ArticlePlaceholder event) {

        initData();

    }

}
