/*
 * Declares the article screen's view and presenter contracts: the presenter takes requests for
 * article types, a list for one type, or one article's detail, and the view receives each loaded
 * result or the error.
 */
package com.soltebex.prototype.module.mvp.article;

import com.soltebex.prototype.api.model.ArtType;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.module.mvp.base.IBaseEmptyView;
import com.soltebex.prototype.module.mvp.base.IBasePresenter;

import java.util.List;

public class ArticleContract {
    public interface IView extends IBaseEmptyView {

        void showArticleType(List<ArtType> types);

        void showArticleList(List<Article> articles);

        void showArticleDetail(Article article);
    }

    public interface IPresenter extends IBasePresenter {

        void getNewsType();
        void getArticle(String type);
        void getArticleDetail(String docId);
    }
}
