/*
 * Declares two reminder-center endpoints, one returning MessageNumBean entries with no parameters
 * and one returning messages filtered by a remindType query.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.MessageBean;
import com.soltebex.prototype.api.model.MessageNumBean;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageService {

    @GET("user/getRemindCenterPoint")
    MainThreadCall<HttpResult<List<MessageNumBean>>> getRemindPoints();

    /**
     * The type string is sent unchanged as remindType.
     */
    @GET("user/getRemindCenter")
    MainThreadCall<HttpResult<List<MessageBean>>> getRemindMessages(@Query("remindType") String type);
}
