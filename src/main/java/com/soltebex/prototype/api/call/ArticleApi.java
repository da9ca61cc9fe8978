/*
 * Wraps the article endpoints of ArticleService as static calls. Each method builds a
 * MainThreadCall from the shared service, enqueues it with the caller's callback and returns the
 * call to the caller. The ApiCallback overloads adapt their callback with asHttpCallback and
 * delegate to the HttpCallback overload, so both forms send the same request. The calls are
 * independent, and none needs another to run first.
 */
package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.api.model.ArticleType;
import com.soltebex.prototype.api.service.ArticleService;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class ArticleApi {

    /**
     * Created once, when the class is first initialised, and shared by every method here.
     */
    private static ArticleService service = ServiceFactory.create(ArticleService.class);

    /**
     * get news types
     */
    public static MainThreadCall getArticleTypes(HttpCallback2<HttpResult<List<ArticleType>>> callback) {
        MainThreadCall<HttpResult<List<ArticleType>>> call = service.getArticleTypes();
        call.enqueue(callback);
        return call;
    }

    /**
     * get news list
     */
    public static MainThreadCall getArticles(String page, HttpCallback<HttpResult<List<Article>>> callback) {
        MainThreadCall<HttpResult<List<Article>>> call = service.getArticles(page);
        call.enqueue(callback);
        return call;
    }

    /**
     * Sends the same request as the HttpCallback overload; only the callback type differs.
     */
    public static MainThreadCall getArticles(String page, ApiCallback<List<Article>> callback) {
        return getArticles(page, callback.asHttpCallback());
    }

    /**
     * get news detail
     */
    public static MainThreadCall getArticle(String id, HttpCallback<HttpResult<Article>> callback) {
        MainThreadCall<HttpResult<Article>> call = service.getArticleDetail(id);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getArticle(String id, ApiCallback<Article> callback) {
        return getArticle(id, callback.asHttpCallback());
    }

    /**
     * get news of my expert
     */
    public static MainThreadCall getLatestArticles(HttpCallback2<HttpResult<List<Article>>> callback) {
        // Takes no arguments; the request is the service's getExpertArticles call.
        MainThreadCall<HttpResult<List<Article>>> call = service.getExpertArticles();
        call.enqueue(callback);
        return call;
    }

    /**
     * submit news
     */
    public static MainThreadCall submitArticle(String title, String content, String photo, HttpCallback2<HttpResult<String>> callback) {
        // title, content and photo are forwarded to publishNews in that order, and the result body
        // is a string.
        MainThreadCall<HttpResult<String>> call = service.publishNews(title, content, photo);
        call.enqueue(callback);
        return call;
    }

}
