/*
 * The doctor home page as the ArticlePresenter sees it: the latest articles, or the error that
 * prevented loading them.
 */
package com.soltebex.prototype.feature.article.mvp;

import com.soltebex.prototype.api.model.Article;
import com.soltebex.txutils.network.exception.TxException;

import java.util.List;

public interface ArticleView {
    void showArticles(List<Article> articles);

    void onError(TxException e);
}
