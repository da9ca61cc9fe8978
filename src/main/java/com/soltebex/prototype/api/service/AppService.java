/*
 * Declares two app-level endpoints: a banner list fetched by GET with the user type as a query
 * parameter, and a suggestion posted as a form-encoded content field.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.BannerBean;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppService {

    //获取轮播图列表
    @GET("banner/getBannerList/removeToken")
    MainThreadCall<HttpResult<List<BannerBean>>> getBanners(@Query("userType") String type);

    @FormUrlEncoded
    @POST("user/getSuggestion")
    MainThreadCall<HttpResult<String>> sendSuggestion(@Field("content") String content);
}
