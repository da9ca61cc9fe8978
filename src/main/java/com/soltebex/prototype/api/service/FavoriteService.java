package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.LessonBean;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 收藏API
 */
public interface FavoriteService {

    /**
     * 获取收藏类型列表
     *
     * @return Call
     */
    @GET("userCollectInfo/getUserCollectType")
    TxCall<HttpResult<List<String>>> getUserCollectType();


    /**
     * 收藏功能
     *
     * @param collectId   信息id
     * @param collectType 信息类型
     * @param act         是否取消收藏
     * @return Call
     */
    @FormUrlEncoded
    @POST("userCollectInfo/editUserCollectInfo")
    TxCall<HttpResult<String>> collectInfo(@Field("collectId") String collectId,
                                           @Field("collectTye") int collectType, @Field("isCancel") int act);


    /**
     * 获取专家收藏
     *
     * @param collectType 收藏类型
     * @return Call
     */
    @GET("userCollectInfo/getUserCollectList/")
    TxCall<HttpResult<List<ExpertBean>>> getExpertFavorite(@Query("collectTye") int collectType);


    /**
     * 获取科普园地收藏
     *
     * @param collectType 收藏类型
     * @return Call
     */
    @GET("userCollectInfo/getUserCollectList/")
    TxCall<HttpResult<List<Article>>> getNewsFavorite(@Query("collectTye") int collectType);


    /**
     * 获取线上课堂收藏
     *
     * @param collectType 收藏类型
     * @return Call
     */
    @GET("userCollectInfo/getUserCollectList/")
    TxCall<HttpResult<List<LessonBean>>> getLessonFavorite(@Query("collectTye") int collectType);

}
