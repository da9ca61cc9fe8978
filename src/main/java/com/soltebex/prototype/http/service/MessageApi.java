/*
 * Fetches one page of reminder messages of a category from a single GET endpoint. The static
 * method passes its four arguments straight through as query parameters, converts the caller's
 * ApiError callback with asHttpCallback, enqueues the call and returns it. Paging state lives with
 * the caller: every request names its page explicitly.
 */
package com.soltebex.prototype.http.service;

import com.soltebex.prototype.api.model.Message2Bean;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The reminder messages of one category, page by page.
 */
public class MessageApi {
    /**
     * Created once when the class loads and reused for every page request.
     */
    private static final Service service = ServiceFactory.create(Service.class);

    /**
     * flag, sub and page are ints that Retrofit writes as decimal strings, with no range check
     * here.
     */
    public static MainThreadCall getMessageDetailList(String msgCategory, int flag, int sub, int page, ApiError<PageResult<Message2Bean>> callback) {
        MainThreadCall<HttpResult<PageResult<Message2Bean>>> call = service.getMessageDetailList(msgCategory, flag, sub, page);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        /**
         * The answer is a PageResult wrapped in HttpResult.
         */
        @GET("user/getRemindCenterPage")
        MainThreadCall<HttpResult<PageResult<Message2Bean>>> getMessageDetailList(@Query("msgCategory") String msgCategory,
                                                                                  @Query("flag") int flag,
                                                                                  @Query("sub") int sub,
                                                                                  @Query("page") int page);
    }
}
