/*
 * Reads the association's description and posts ethics complaints, both through one Service proxy
 * created when the class is loaded. Each method enqueues its request with the caller's callback
 * before returning it, so the returned call is already running and the answer arrives at the
 * callback.
 */
package com.soltebex.prototype.api.manager;

import com.soltebex.prototype.api.model.AssociationDescriptionBean;
import com.soltebex.prototype.api.model.result.CommonResponseStateBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The psychological association's description and its ethics complaints.
 */
public class AssociationManager {
    private static final Service service = ServiceFactory.create(Service.class);

    public static MainThreadCall getAssociationDescription(HttpCallback<HttpResult<List<AssociationDescriptionBean>>> callback) {
        MainThreadCall<HttpResult<List<AssociationDescriptionBean>>> call = service.getAssociationDescription();
        call.enqueue(callback);
        return call;
    }

    /**
     * Each entry of params becomes one form field of the POST body, named by its key; Retrofit
     * rejects a null key or value when it builds the request.
     */
    public static MainThreadCall submitComplaint(Map<String, String> params, HttpCallback<HttpResult<CommonResponseStateBean>> callback) {
        MainThreadCall<HttpResult<CommonResponseStateBean>> call = service.submitComplaint(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        @GET("association/getDescription")
        MainThreadCall<HttpResult<List<AssociationDescriptionBean>>> getAssociationDescription();

        /**
         * FieldMap only works in a form-encoded request, so this annotation must stay with it.
         */
        @FormUrlEncoded
        @POST("association/complaint")
        MainThreadCall<HttpResult<CommonResponseStateBean>> submitComplaint(@FieldMap Map<String, String> params);
    }
}
