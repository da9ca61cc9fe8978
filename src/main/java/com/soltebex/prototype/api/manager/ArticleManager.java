/*
 * Fetches the news types, an article list by type, and one article's detail from the REST server.
 * Each public method builds its call from the shared Service proxy, enqueues it with the caller's
 * callback, and returns the call that is already running. The answer reaches the callback, and the
 * caller keeps a handle on the request.
 */
package com.soltebex.prototype.api.manager;

import com.soltebex.prototype.api.model.ArtType;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * News articles for the article presenter: types, lists and details.
 */
public class ArticleManager {
    /**
     * Created once when the class is loaded and shared by all three methods.
     */
    private static final Service service = ServiceFactory.create(Service.class);

    public static MainThreadCall getNewsType(HttpCallback<HttpResult<List<ArtType>>> callback) {
        MainThreadCall<HttpResult<List<ArtType>>> call = service.getNewsType();
        call.enqueue(callback);
        return call;
    }

    /**
     * newsType is sent as the newsType query parameter; Retrofit leaves a null value off the URL,
     * so the server then gets no type at all.
     */
    public static MainThreadCall getArticleList(String newsType, HttpCallback<HttpResult<List<Article>>> callback) {
        MainThreadCall<HttpResult<List<Article>>> call = service.getArticleList(newsType);
        call.enqueue(callback);
        return call;
    }

    /**
     * newsId goes out as the newsId query parameter; the answer's data is a single Article, not a
     * list.
     */
    public static MainThreadCall getArticleDetail(String newsId, HttpCallback<HttpResult<Article>> callback) {
        MainThreadCall<HttpResult<Article>> call = service.getArticleDetail(newsId);
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        @GET("news/getNewsType/removeToken")
        MainThreadCall<HttpResult<List<ArtType>>> getNewsType();

        @GET("news/getNewsList/removeToken")
        MainThreadCall<HttpResult<List<Article>>> getArticleList(@Query("newsType") String newsType);

        @GET("news/getNewsDetail/removeToken")
        MainThreadCall<HttpResult<Article>> getArticleDetail(@Query("newsId") String newsId);
    }
}
