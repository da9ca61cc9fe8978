/*
 * Lists articles fetched by LessonApi.getArticlesByType in an ArticleImgAdapter backed by items,
 * and opens the tapped article's detail screen. Event bus delivery is enabled before the base view
 * setup, so any LikeEvent reloads the list on the main thread. parseData passes the response
 * through unchanged.
 */
package com.soltebex.prototype.module.person.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.call.LessonApi;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.module.article.activity.ArticleDetailActivity;
import com.soltebex.prototype.module.article.adapter.ArticleImgAdapter;
import com.soltebex.prototype.module.person.model.event.LikeEvent;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteNewsFragment extends BaseListFragment<Article, List<Article>> {

    public static FavoriteNewsFragment loadData(){
        return new FavoriteNewsFragment();
    }

    @Override
    public void initViews() {
        // Enables the event bus that onLikeEvent relies on, ahead of the base class's view setup.
        setEventBusEnabled();
        super.initViews();
    }

    @Override
    protected void startRequest(ApiCallback<List<Article>> callback) {
        addCall(LessonApi.getArticlesByType(callback));
    }

    @Override
    protected BaseQuickAdapter<Article, BaseViewHolder> createAdapter() {
        return new ArticleImgAdapter(items);    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Hands the whole Article object to the detail screen, not just an id.
        ArticleDetailActivity.start(getActivity(), items.get(position));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(LikeEvent event) {
        // Any LikeEvent re-requests the full list.
        initData();
    }

    @Override
    protected List<Article> parseData(List<Article> result) {
        return result;    }

}
