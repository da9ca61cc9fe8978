/*
 * Declares the collection endpoints. The three getters call the same path with the same query
 * parameter and differ only in the element type the response is read into, so the caller must pass
 * the collectType whose server response matches the chosen method. editCollect posts a collect id,
 * a type and a cancel flag as form fields.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.LessonBean;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method sends the type under the name collectTye; the Java parameter names do not change the
 * request.
 */
public interface CollectService {
    /**
     * 获取被收藏（赞）的专家
     *
     * @param collectType 收藏类型
     */
    @GET("userCollectInfo/getUserCollectList/")
    MainThreadCall<HttpResult<List<ExpertBean>>> getCollectedExperts(@Query("collectTye") int collectType);

    /**
     * 获取被收藏(赞)的文章
     *
     * @param collectType 收藏类型
     */
    @GET("userCollectInfo/getUserCollectList/")
    MainThreadCall<HttpResult<List<Article>>> getCollectedArticles(@Query("collectTye") int collectType);

    /**
     * 获取收藏的课程
     *
     * @param collectType 收藏类型
     */
    @GET("userCollectInfo/getUserCollectList/")
    MainThreadCall<HttpResult<List<LessonBean>>> getCollectedLessons(@Query("collectTye") int collectType);

    /**
     * 设置收藏和取消收藏
     *
     * @param collectId   收藏或取消收藏的id
     * @param collectType 收藏类型
     * @param isCancel    是否收藏
     */
    @FormUrlEncoded
    @POST("userCollectInfo/editUserCollectInfo")
    MainThreadCall<HttpResult<String>> editCollect(@Field("collectId") String collectId,
                                                   @Field("collectTye") int collectType,
                                                   @Field("isCancel") int isCancel);
}
