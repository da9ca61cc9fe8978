/*
 * Shows the articles of one category in the shared list-fragment base. newInstance saves the
 * category id in the arguments, and parseArguments reads it back into categoryId. startRequest
 * then fetches that category through ArticleApi, and parseData passes the result to the base
 * unchanged. The adapter is bound to the base's items list, and a tap opens the detail screen for
 * the row at that position.
 */
package com.soltebex.prototype.module.article.fragment;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.call.ArticleApi;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.baselibrary.ThemeUtils;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.module.article.activity.ArticleDetailActivity;
import com.soltebex.prototype.module.article.adapter.ArticleImgAdapter;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

public class ArticleFragment extends BaseListFragment<Article, List<Article>> {

    /**
     * Stays null until parseArguments runs, so a request made earlier would ask for no category.
     */
    private String categoryId;

    public static ArticleFragment newInstance(String categoryId) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle bundle = new Bundle();
        // newInstance writes "key_1" and parseArguments reads it, so the two keys must match.
        bundle.putString("key_1", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Sets the refresh spinner colour from the current theme colour.
        srl.setColorSchemeColors(ContextCompat.getColor(getActivity(), ThemeUtils.getThemeColor()));
    }

    @Override
    public void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        categoryId = bundle.getString("key_1");
    }


    @Override
    protected void startRequest(ApiCallback<List<Article>> callback) {
        // Registering the call through addCall is what hands its lifetime to the base class.
        addCall(ArticleApi.getArticles(categoryId, callback));
    }


    @Override
    protected BaseQuickAdapter<Article, BaseViewHolder> createAdapter() {
        // Shares the base's items list, so row positions in onItemClick index the same data.
        ArticleImgAdapter adapter=new ArticleImgAdapter(items);
        return adapter;
    }

    @Override
    protected List<Article> parseData(List<Article> result) {

        // The API already returns a list, so no conversion is needed.
        return result;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Article article = items.get(position);
        ArticleDetailActivity.start(getActivity(), article);
    }
}
