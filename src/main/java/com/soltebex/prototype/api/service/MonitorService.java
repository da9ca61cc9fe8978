/*
 * Declares the two warning endpoints that MonitorApi wraps: the full warning list and the warning
 * details for one user, both GET requests returning lists of MonitorBean.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.MonitorBean;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MonitorService {
    /**
     * 预警列表
     */
    @GET("warning/getWarningList/removeToken")
    MainThreadCall<HttpResult<List<MonitorBean>>> getWarningList();

    /**
     * 预警详情
     *
     * @param userId 用户id
     */
    @GET("warning/getWarnDetailsList/removeToken")
    MainThreadCall<HttpResult<List<MonitorBean>>> getWarnDetails(@Query("userId") String userId);
}
