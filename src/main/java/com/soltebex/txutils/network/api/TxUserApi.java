package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class TxUserApi {

    interface Service {
        @FormUrlEncoded
        @POST("user/sendVerifyCode")
        MainThreadCall<HttpResult> sendVerifyCode(@Field("phone") String phone, @Field("codeType") String codeType);
    }

    /**
     * Has the server send a verification code to the phone; codeType tells what it is for.
     */
    public static MainThreadCall getVerifyCode(String phone, String codeType, HttpCallback2<HttpResult> callback) {
        MainThreadCall<HttpResult> call = ServiceFactory.create(Service.class).sendVerifyCode(phone, codeType);
        call.enqueue(callback);
        return call;
    }
}
