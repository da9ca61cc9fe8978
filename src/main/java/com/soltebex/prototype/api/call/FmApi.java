/*
 * Fetches the FM list and one FM item's detail from FmService. Each method enqueues a
 * MainThreadCall with the caller's callback and returns it. The list also has an ApiCallback
 * overload that adapts its callback through asHttpCallback.
 */
package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.model.FmBean;
import com.soltebex.prototype.api.model.FmDetailBean;
import com.soltebex.prototype.api.service.FmService;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class FmApi {
    /**
     * Built once at class initialisation; both requests use it.
     */
    private static FmService service = ServiceFactory.create(FmService.class);

    /**
     * get fm list
     */
    public static MainThreadCall getFmList(HttpCallback<HttpResult<List<FmBean>>> callback) {
        // No arguments are sent, and the body is a list of FmBean.
        MainThreadCall<HttpResult<List<FmBean>>> call = service.getFmList();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getFmList(ApiCallback<List<FmBean>> callback) {
        return getFmList(callback.asHttpCallback());
    }

    /**
     * get fm detail
     */
    public static MainThreadCall getFmDetail(String id, HttpCallback2<HttpResult<FmDetailBean>> callback) {
        // The id is forwarded unchanged, and the body is one FmDetailBean.
        MainThreadCall<HttpResult<FmDetailBean>> call = service.getFmDetail(id);
        call.enqueue(callback);
        return call;
    }

}
