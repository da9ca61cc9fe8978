/*
 * Wraps three REST endpoints for a user's saved reply phrases: list them, save a new one, and
 * update an existing one. Every public method asks the shared Service proxy for a call, enqueues
 * it with the caller's callback, and returns the call so the caller can keep hold of it. Save and
 * update send form-encoded fields, and their answer is a bare state bean rather than an
 * HttpResult.
 */
package com.soltebex.prototype.http.api;

import com.soltebex.prototype.api.model.CommonResponseBean;
import com.soltebex.prototype.api.model.result.CommonResponseStateBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A doctor's canned replies.
 */
public class ResponseApi {
    /**
     * Built once when the class loads and shared by every method, so no request builds its own
     * proxy.
     */
    private static final Service service = ServiceFactory.create(Service.class);

    /**
     * The list comes back wrapped in HttpResult, and the callback must be typed for that wrapper.
     */
    public static MainThreadCall getCommonResponses(String userId, HttpCallback<HttpResult<List<CommonResponseBean>>> callback) {
        MainThreadCall<HttpResult<List<CommonResponseBean>>> call = service.getCommonResponses(userId);
        call.enqueue(callback);
        return call;
    }

    /**
     * A new phrase is keyed by the owning user's id.
     */
    public static MainThreadCall saveCommonResponse(String userId, String content, HttpCallback<CommonResponseStateBean> callback) {
        MainThreadCall<CommonResponseStateBean> call = service.saveCommonResponse(userId, content);
        call.enqueue(callback);
        return call;
    }

    /**
     * An update is keyed by the phrase's own id rather than by the user's id, so the caller must
     * already hold the selected bean.
     */
    public static MainThreadCall updateCommonResponse(String id, String content, HttpCallback<CommonResponseStateBean> callback) {
        MainThreadCall<CommonResponseStateBean> call = service.updateCommonResponse(id, content);
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        /**
         * The user id travels as a query parameter of a GET.
         */
        @GET("expert/getCommonResponse")
        MainThreadCall<HttpResult<List<CommonResponseBean>>> getCommonResponses(@Query("userId") String userId);

        /**
         * FormUrlEncoded is needed because the Field parameters become the POST body.
         */
        @FormUrlEncoded
        @POST("expert/saveCommonResponse")
        MainThreadCall<CommonResponseStateBean> saveCommonResponse(@Field("userId") String userId,
                                                                   @Field("content") String content);

        /**
         * Only id and content are sent, so the content is replaced as a whole.
         */
        @FormUrlEncoded
        @POST("expert/updateCommonResponse")
        MainThreadCall<CommonResponseStateBean> updateCommonResponse(@Field("id") String id,
                                                                     @Field("content") String content);
    }
}
