/*
 * Declares the news endpoints: the type list, the list for one type and one article's detail are
 * GET requests, while publishNews posts title, content and newsType as form-encoded fields.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.api.model.ArticleType;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ArticleService {

    /**
     * 获取新闻类型
     */
    @GET("news/getNewsType/removeToken")
    MainThreadCall<HttpResult<List<ArticleType>>> getArticleTypes();

    /**
     * 获取新闻列表
     *
     * @param newsType 新闻类型
     */
    @GET("news/getNewsList/removeToken")
    MainThreadCall<HttpResult<List<Article>>> getArticles(@Query("newsType") String newsType);

    @FormUrlEncoded
    @POST("expert/publishNews")
    MainThreadCall<HttpResult<String>> publishNews(@Field("title") String title,
                                                   @Field("content") String content,
                                                   @Field("newsType") String newsType);

    /**
     * Takes no parameters, so the list returned is not selected by any argument of this call.
     */
    @GET("expert/getExpertNewsList")
    MainThreadCall<HttpResult<List<Article>>> getExpertArticles();

    /**
     * The Java parameter articleId is sent under the query name newsId.
     */
    @GET("news/getNewsDetail/removeToken")
    MainThreadCall<HttpResult<Article>> getArticleDetail(@Query("newsId") String articleId);
}
