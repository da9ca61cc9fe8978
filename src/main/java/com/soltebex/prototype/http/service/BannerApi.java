package com.soltebex.prototype.http.service;

import com.soltebex.prototype.api.model.BannerBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The banners at the top of the home tabs.
 */
public class BannerApi {
    private static final Service service = ServiceFactory.create(Service.class);

    /**
     * The banners of the current role's home: userType "0" patient, "1" doctor.
     */
    public static MainThreadCall getBanners(ApiError<List<BannerBean>> callback) {
        MainThreadCall<HttpResult<List<BannerBean>>> call = service.getBanners(UserSession.isDoctor() ? "1" : "0");
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        @GET("banner/getBannerList/removeToken")
        MainThreadCall<HttpResult<List<BannerBean>>> getBanners(@Query("userType") String userType);
    }
}
