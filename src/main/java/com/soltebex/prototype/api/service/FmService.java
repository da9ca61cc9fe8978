/*
 * Declares the FM endpoints: a parameterless GET for the list and a GET for one item's detail.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.FmBean;
import com.soltebex.prototype.api.model.FmDetailBean;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getFmDetail sends its id argument as the fmId query parameter.
 */
public interface FmService {

    /**
     * 获取FM列表
     */
    @GET("userFMinfo/getFMList/removeToken")
    MainThreadCall<HttpResult<List<FmBean>>> getFmList();

    /**
     * 获取FM详情
     *
     * @param id FM id
     */
    @GET("userFMinfo/getFMDetail/removeToken")
    MainThreadCall<HttpResult<FmDetailBean>> getFmDetail(@Query("fmId") String id);
}
