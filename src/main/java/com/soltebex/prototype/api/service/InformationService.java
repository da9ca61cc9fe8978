package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.MessageBean;
import com.soltebex.prototype.api.model.MessageNumBean;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 消息中心API
 */
public interface InformationService {

    /**
     * 获取信息列表
     *
     * @param remindType 信息类型
     * @return Call
     */
    @GET("user/getRemindCenter")
    TxCall<HttpResult<List<MessageBean>>> getInformationList(@Query("remindType") String remindType);

    /**
     * 未读信息数
     *
     * @return Call
     */
    @GET("user/getRemindCenterPoint")
    TxCall<HttpResult<List<MessageNumBean>>> getInformationCount();
}
