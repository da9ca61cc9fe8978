/*
 * Fetches the disease list and one disease's detail from DiseaseService. Each method enqueues a
 * MainThreadCall with the caller's callback and returns it so the caller can keep it. The
 * ApiCallback overload converts its callback with asHttpCallback and delegates.
 */
package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.model.DiseaseBean;
import com.soltebex.prototype.api.model.DiseaseDetailBean;
import com.soltebex.prototype.api.service.DiseaseService;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class DiseaseApi {

    private static DiseaseService service = ServiceFactory.create(DiseaseService.class);

    /**
     * get diseases
     */
    public static MainThreadCall getDiseases(HttpCallback<HttpResult<List<DiseaseBean>>> callback) {
        // The list comes from getDiseaseTypes and takes no paging or filter argument.
        MainThreadCall<HttpResult<List<DiseaseBean>>> call = service.getDiseaseTypes();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getDiseases(ApiCallback<List<DiseaseBean>> callback) {
        // Sends the same request as the HttpCallback overload.
        return getDiseases(callback.asHttpCallback());
    }

    /**
     * get disease detail
     */
    public static MainThreadCall getDiseaseDetail(String id, HttpCallback2<HttpResult<DiseaseDetailBean>> callback) {
        // The id is forwarded unchanged, and the detail arrives as a single DiseaseDetailBean.
        MainThreadCall<HttpResult<DiseaseDetailBean>> call = service.getDiseaseDetail(id);
        call.enqueue(callback);
        return call;
    }

}
