/*
 * Fetches the community categories through a shared Service and returns the running call so the
 * caller can cancel it. Both public methods issue the identical request.
 */
package com.soltebex.prototype.data.service;

import com.soltebex.prototype.api.model.CommunityCg;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;

/**
 * The community's categories, one tab each.
 */
public class CommunityApi {
    /**
     * Built once at class load; both methods use it.
     */
    private static final Service service = ServiceFactory.create(Service.class);

    public static MainThreadCall getCommunityCategories(HttpCallback<HttpResult<List<CommunityCg>>> callback) {
        MainThreadCall<HttpResult<List<CommunityCg>>> call = service.getCommunityCategories();
        call.enqueue(callback);
        return call;
    }

    /**
     * getCommunityCategories under the name the patient tab uses.
     */
    public static MainThreadCall getCategoryList(HttpCallback<HttpResult<List<CommunityCg>>> callback) {
        // Builds a second call to the same endpoint; the callback type matches
        // getCommunityCategories exactly.
        MainThreadCall<HttpResult<List<CommunityCg>>> call = service.getCommunityCategories();
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        /**
         * No parameters are sent; the list arrives wrapped in HttpResult.
         */
        @GET("communityNews/getCommunityType")
        MainThreadCall<HttpResult<List<CommunityCg>>> getCommunityCategories();
    }
}
