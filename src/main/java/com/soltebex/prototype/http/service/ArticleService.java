/*
 * Static facade that turns article, public-question and courseware requests into MainThreadCall
 * objects from a nested Retrofit interface. It enqueues each call with the caller's callback and
 * returns the call. Methods that take an ApiError or ApiCallback first convert it with
 * asHttpCallback, while the others pass their HttpCallback straight through. The Service proxy is
 * built once by ServiceFactory and shared by every method.
 */
package com.soltebex.prototype.http.service;

import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.api.model.CoursewareBean;
import com.soltebex.prototype.api.model.PublicQuestion;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Articles, public questions and courseware for the v3 screens.
 */
public class ArticleService {
    /**
     * Final and static, so the proxy is created at class load and never replaced.
     */
    private static final Service service = ServiceFactory.create(Service.class);

    /**
     * The articles of a type; "" lists all.
     */
    public static MainThreadCall getArticles(String newsType, ApiError<List<Article>> callback) {
        MainThreadCall<HttpResult<List<Article>>> call = service.getArticles(newsType);
        // The typed callback is adapted because enqueue is only ever handed HttpCallback instances
        // in this class.
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * The articles an expert has published.
     */
    public static MainThreadCall getArticleList(int page, String expertId, HttpCallback<HttpResult<List<Article>>> callback) {
        MainThreadCall<HttpResult<List<Article>>> call = service.getArticleList(page, expertId);
        call.enqueue(callback);
        return call;
    }

    /**
     * One page of the public questions and answers; the envelope carries currentPage and totalPage.
     */
    public static MainThreadCall getPublicQuestions(int page, int pageSize, HttpCallback<HttpResult<List<PublicQuestion>>> callback) {
        MainThreadCall<HttpResult<List<PublicQuestion>>> call = service.getPublicQuestions(page, pageSize);
        call.enqueue(callback);
        return call;
    }

    /**
     * Sends the same request as the overload above; only the callback style differs, and it is
     * converted here through asHttpCallback.
     */
    public static MainThreadCall getPublicQuestions(int page, int pageSize, ApiCallback<List<PublicQuestion>> callback) {
        MainThreadCall<HttpResult<List<PublicQuestion>>> call = service.getPublicQuestions(page, pageSize);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    public static MainThreadCall getMyCoursewares(String expertId, HttpCallback<HttpResult<List<CoursewareBean>>> callback) {
        MainThreadCall<HttpResult<List<CoursewareBean>>> call = service.getMyCoursewares(expertId);
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        /**
         * Unlike the other three endpoints, this path ends in removeToken, and it takes newsType
         * as its only query parameter.
         */
        @GET("news/getNewsList/removeToken")
        MainThreadCall<HttpResult<List<Article>>> getArticles(@Query("newsType") String newsType);

        @GET("news/getExpertNewsList")
        MainThreadCall<HttpResult<List<Article>>> getArticleList(@Query("page") int page,
                                                                 @Query("expertId") String expertId);

        /**
         * page and pageSize are sent as query values unchanged; no range check happens in this
         * class.
         */
        @GET("expert/getPublicQuestionList")
        MainThreadCall<HttpResult<List<PublicQuestion>>> getPublicQuestions(@Query("page") int page,
                                                                            @Query("pageSize") int pageSize);

        @GET("course/getCoursewareList")
        MainThreadCall<HttpResult<List<CoursewareBean>>> getMyCoursewares(@Query("expertId") String expertId);
    }
}
