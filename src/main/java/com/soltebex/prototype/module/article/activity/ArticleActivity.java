/*
 * Shows article categories as tabs, with one ArticleFragment per category. initData requests the
 * category list. On success it hides the empty view and builds titles and fragments in matching
 * order, then binds them to the ViewPager through the tab layout. On failure the empty view is
 * shown, and tapping it repeats the request. The screen title comes from the extra set by start,
 * falling back to a string resource when that extra is null or empty.
 */
package com.soltebex.prototype.module.article.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ArticleApi;
import com.soltebex.prototype.api.model.ArticleType;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.article.fragment.ArticleFragment;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class ArticleActivity extends BaseTitleActivity {

    @BindView(R.id.ivEmpty)
    TextView ivEmpty;
    @BindView(R.id.tlCate)
    SlidingTabLayout tlCate;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Replaced wholesale by the server list on each successful load, so it can become null when
     * the response carries no data, which showTabs checks before touching it.
     */
    private List<ArticleType> articleTypes = new ArrayList<>(); // 新闻分类
    private List<String> titles = new ArrayList<>();
    /**
     * Index i of this list pairs with index i of titles, and both are handed to the tab layout
     * together.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab selected after each bind; it is never reassigned in this class, so the first tab is
     * shown.
     */
    private int selectedTab = 0;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, ArticleActivity.class);
        // "key_1" is the same key getTitle2 reads back.
        intent.putExtra("key_1", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_news_cate;
    }

    @Override
    public void initView() {
    }

    @Override
    protected String getTitle2() {
        String title = getIntent().getStringExtra("key_1");
        if (TextUtils.isEmpty(title))
            return getString(R.string.common_news);
        else
            return title;
    }

    @Override
    public void initData() {
        loadCategories();
    }

    private void loadCategories() {
        addCall(ArticleApi.getArticleTypes(new HttpCallback2<HttpResult<List<ArticleType>>>() {
            @Override
            public void onSuccess(HttpResult<List<ArticleType>> o) {
                ivEmpty.setVisibility(View.GONE);
                articleTypes = o.getData();
                showTabs();
            }

            @Override
            public void onError(TxException e) {
                ivEmpty.setVisibility(View.VISIBLE);
                // Each failure installs a listener that reruns the whole load, so the empty view
                // acts as a retry button until a request succeeds.
                ivEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadCategories();
                    }
                });
            }
        }));
    }

    private void showTabs() {
        if (articleTypes == null) {
            return;
        }
        // Both lists are cleared first so that a repeated load rebuilds the tabs instead of
        // appending duplicates to the old ones.
        titles.clear();
        fragments.clear();
        for (ArticleType news : articleTypes) {
            titles.add(news.getText());
        }
        int count = titles.size();
        // count is taken from titles, which holds exactly one entry per category, so
        // articleTypes.get(i) stays in range; for example, 3 categories give 3 titles and
        // fragments for indices 0, 1 and 2.
        for (int i = 0; i < count; i++) {
            fragments.add(ArticleFragment.newInstance(articleTypes.get(i).getType()));
        }
        // The titles array and fragment list must have the same length and order, since tab i
        // shows titles[i] and pages to fragments.get(i).
        tlCate.setViewPager(vp, titles.toArray(new String[titles.size()]), this, fragments);
        tlCate.setCurrentTab(selectedTab);
    }
}
