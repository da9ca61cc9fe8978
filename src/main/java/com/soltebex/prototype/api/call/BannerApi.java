/*
 * Fetches banner lists and sends a banner id through AppService. Each method enqueues a
 * MainThreadCall with the caller's callback and returns it. The two banner lists differ only in
 * the type string passed to getBanners.
 */
package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.model.BannerBean;
import com.soltebex.prototype.api.service.AppService;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class BannerApi {
    /**
     * Built once at class initialisation and shared by all three methods.
     */
    private static AppService service = ServiceFactory.create(AppService.class);

    /**
     * get banners of type "0"
     */
    public static MainThreadCall getHomeBanners(HttpCallback2<HttpResult<List<BannerBean>>> callback) {
        MainThreadCall<HttpResult<List<BannerBean>>> call = service.getBanners("0");
        call.enqueue(callback);
        return call;
    }

    /**
     * get banners of type "1"
     */
    public static MainThreadCall getSecondaryBanners(HttpCallback2<HttpResult<List<BannerBean>>> callback) {
        MainThreadCall<HttpResult<List<BannerBean>>> call = service.getBanners("1");
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getBannerInfo(String banner_id, HttpCallback<HttpResult<String>> callback) {
        // Passes the banner id to the service's sendSuggestion call and reports a string result.
        MainThreadCall<HttpResult<String>> call = service.sendSuggestion(banner_id);
        call.enqueue(callback);
        return call;
    }

}
