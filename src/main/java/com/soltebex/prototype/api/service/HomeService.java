/*
 * Retrofit interface for two home-screen requests: posting feedback text as a form field, and
 * fetching banners filtered by userType.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.BannerBean;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeService {

    @FormUrlEncoded
    @POST("user/getSuggestion")
    TxCall<HttpResult<String>> feedback(@Field("content") String content);

    @GET("banner/getBannerList/removeToken")
    TxCall<HttpResult<List<BannerBean>>> getHomeBanner(@Query("userType") String userType);
}
