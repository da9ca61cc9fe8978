package com.soltebex.prototype.data.service;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.GET;

/**
 * The chat connection of the doctor's chat tab.
 */
public class GroupApi {
    private static final Service service = ServiceFactory.create(Service.class);

    /**
     * The RongCloud IM token of the logged-in doctor.
     */
    public static MainThreadCall fetchRongToken(HttpCallback<HttpResult<String>> callback) {
        MainThreadCall<HttpResult<String>> call = service.fetchRongToken();
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        @GET("rongyun/getRongYunToken")
        MainThreadCall<HttpResult<String>> fetchRongToken();
    }
}
