/*
 * Fetches the diseases of one type with a single GET on a shared Service, bridging the caller's
 * ApiError callback to the HttpResult-wrapped call and returning the enqueued call.
 */
package com.soltebex.prototype.remote.service;

import com.soltebex.prototype.api.model.DiseaseBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The diseases of a disease type.
 */
public class DiseaseApi {
    private static final Service service = ServiceFactory.create(Service.class);

    public static MainThreadCall getDiseaseList(int typeId, ApiError<List<DiseaseBean>> callback) {
        // typeId goes out as the typeId query value and, being an int, is always sent; for
        // example, 3 gives typeId=3.
        MainThreadCall<HttpResult<List<DiseaseBean>>> call = service.getDiseaseList(typeId);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        @GET("sickLifeDetail/getSickLifeList")
        MainThreadCall<HttpResult<List<DiseaseBean>>> getDiseaseList(@Query("typeId") int typeId);
    }
}
