/*
 * Declares two disease endpoints fetched by GET: the type list with no parameters and one detail
 * looked up by id.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.DiseaseBean;
import com.soltebex.prototype.api.model.DiseaseDetailBean;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getDiseaseDetail sends its lstId argument under the query name sltId.
 */
public interface DiseaseService {

    /**
     * 获取疾病列表
     */
    @GET("sickLifeDetail/getsickLifeType/removeToken")
    MainThreadCall<HttpResult<List<DiseaseBean>>> getDiseaseTypes();

    /**
     * 获取疾病详情
     *
     * @param lstId 疾病id
     */
    @GET("sickLifeDetail/getTypeNameDetail/removeToken")
    MainThreadCall<HttpResult<DiseaseDetailBean>> getDiseaseDetail(@Query("sltId") String lstId);
}
