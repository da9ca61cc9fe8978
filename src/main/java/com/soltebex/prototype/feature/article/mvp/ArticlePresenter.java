/*
 * Loads the articles of a type ("" or null for all) for the doctor home page and hands them, or
 * the error, to the view. detach drops the view and cancels the running requests.
 */
package com.soltebex.prototype.feature.article.mvp;

import com.soltebex.prototype.api.call.ArticleApi;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class ArticlePresenter {

    private ArticleView view;
    private final List<MainThreadCall> calls = new ArrayList<>();

    public ArticlePresenter(ArticleView view) {
        this.view = view;
    }

    public void loadArticles(String type) {
        calls.add(ArticleApi.getArticles(type == null ? "" : type, new HttpCallback2<HttpResult<List<Article>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<Article>> result) {
                if (view != null) {
                    view.showArticles(result.getData());
                }
            }

            @Override
            public void onError(TxException e) {
                if (view != null) {
                    view.onError(e);
                }
            }
        }));
    }

    public void detach() {
        view = null;
        cancelAllCalls();
    }

    private void cancelAllCalls() {
        for (MainThreadCall call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
