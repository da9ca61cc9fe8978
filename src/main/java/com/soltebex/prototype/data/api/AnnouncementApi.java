/*
 * Static entry points for the association endpoints: each method builds a call on the shared
 * Service, enqueues the caller's callback and returns the call for cancelling. Most answers come
 * wrapped in HttpResult; checkMemberState is the one whose callback receives the AddStatusBean
 * itself.
 */
package com.soltebex.prototype.data.api;

import com.soltebex.prototype.api.model.AnnouncementBean;
import com.soltebex.prototype.api.model.AssociationTypeBean;
import com.soltebex.prototype.api.model.result.AddStatusBean;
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
import retrofit2.http.Query;

/**
 * The psychological association: publicity tabs, announcements, membership and joining.
 */
public class AnnouncementApi {
    /**
     * One instance created at class load serves every method.
     */
    private static final Service service = ServiceFactory.create(Service.class);

    /**
     * Fetches the association types with no parameters.
     */
    public static MainThreadCall getAssociationTypes(HttpCallback<HttpResult<List<AssociationTypeBean>>> callback) {
        MainThreadCall<HttpResult<List<AssociationTypeBean>>> call = service.getAssociationTypes();
        call.enqueue(callback);
        return call;
    }

    /**
     * The announcements of one publicity tab (its type), newest first.
     */
    public static MainThreadCall getAnnouncements(String type, HttpCallback<HttpResult<List<AnnouncementBean>>> callback) {
        // The type goes out as the associationType query parameter.
        MainThreadCall<HttpResult<List<AnnouncementBean>>> call = service.getAnnouncements(type);
        call.enqueue(callback);
        return call;
    }

    /**
     * The announcement, as a one-item list.
     */
    public static MainThreadCall getAnnouncement(String id, HttpCallback<HttpResult<List<AnnouncementBean>>> callback) {
        // Sends the id as a query parameter; the announcement is the item at index 0 of the
        // returned list.
        MainThreadCall<HttpResult<List<AnnouncementBean>>> call = service.getAnnouncement(id);
        call.enqueue(callback);
        return call;
    }

    /**
     * Whether the user is a member: errcode 201 in the answer means yes. userType 0 patient, 1 doctor.
     */
    public static MainThreadCall checkMemberState(String id, String userType, HttpCallback<AddStatusBean> callback) {
        // The callback type is AddStatusBean, not HttpResult, so errcode is read off the bean
        // itself.
        MainThreadCall<AddStatusBean> call = service.checkMemberState(id, userType);
        call.enqueue(callback);
        return call;
    }

    /**
     * Applies to join the association.
     */
    public static MainThreadCall register(Map<String, String> params, HttpCallback<HttpResult<AddStatusBean>> callback) {
        // Every entry of params becomes one form field, with the map's keys sent as the field
        // names.
        MainThreadCall<HttpResult<AddStatusBean>> call = service.register(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        @GET("association/getTypeList")
        MainThreadCall<HttpResult<List<AssociationTypeBean>>> getAssociationTypes();

        @GET("association/getAnnouncementList")
        MainThreadCall<HttpResult<List<AnnouncementBean>>> getAnnouncements(@Query("associationType") String type);

        @GET("association/getAnnouncement")
        MainThreadCall<HttpResult<List<AnnouncementBean>>> getAnnouncement(@Query("id") String id);

        /**
         * Both parameters are strings, so userType is sent as the text "0" or "1".
         */
        @GET("association/checkMember")
        MainThreadCall<AddStatusBean> checkMemberState(@Query("id") String id,
                                                       @Query("userType") String userType);

        @FormUrlEncoded
        @POST("association/register")
        MainThreadCall<HttpResult<AddStatusBean>> register(@FieldMap Map<String, String> params);
    }
}
