/*
 * Retrofit interface for the app-about endpoint; its absolute @GET URL overrides any base URL, and
 * the id goes out as the hospital query parameter.
 */
package com.soltebex.prototype.module.setting.network;

import com.soltebex.prototype.module.setting.model.AppInfoBean;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TxAppService {

    @GET("http://api.vendor.example:18080/v3/app/about")
    TxCall<HttpResult<AppInfoBean>> about(@Query("hospital") String id);

}
