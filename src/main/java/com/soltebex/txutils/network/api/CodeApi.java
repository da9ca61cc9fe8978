package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * SMS verification codes; codeType tells what a code is for (2 reset password, 4 bind a phone,
 * 5 verify the old phone).
 */
public class CodeApi {

    interface Service {
        @FormUrlEncoded
        @POST("user/sendVerifyCode")
        MainThreadCall<HttpResult> sendCode(@Field("phone") String phone, @Field("codeType") String codeType);

        @FormUrlEncoded
        @POST("user/checkVerifyCode")
        MainThreadCall<HttpResult> verifyCode(@Field("phone") String phone, @Field("code") String code,
                                              @Field("codeType") String codeType);
    }

    /** Has the server send a code to the phone. */
    public static MainThreadCall sendCode(String phone, String codeType, HttpCallback<HttpResult> callback) {
        MainThreadCall<HttpResult> call = ServiceFactory.create(Service.class).sendCode(phone, codeType);
        call.enqueue(callback);
        return call;
    }

    /** Asks the server whether the code is the one it sent to the phone. */
    public static MainThreadCall verifyCode(String phone, String code, String codeType, HttpCallback<HttpResult> callback) {
        MainThreadCall<HttpResult> call = ServiceFactory.create(Service.class).verifyCode(phone, code, codeType);
        call.enqueue(callback);
        return call;
    }
}
