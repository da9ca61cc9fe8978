/*
 * Reads and changes a doctors' chat group, always keyed by groupId: two GET reads (details and
 * members) and two form POSTs (removing members and dismissing). Each method enqueues its call on
 * the shared Service proxy with the caller's callback and returns the call already in flight.
 * quitGroup and dismissGroup are typed with a raw HttpResult, so their callbacks get no typed
 * data.
 */
package com.soltebex.prototype.api.manager;

import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.api.model.GroupMember;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The doctors' chat groups: details, members, leaving and dismissing.
 */
public class ChatManager {
    private static final Service service = ServiceFactory.create(Service.class);

    public static MainThreadCall groupDetails(String groupId, HttpCallback<HttpResult<GroupBean>> callback) {
        MainThreadCall<HttpResult<GroupBean>> call = service.groupDetails(groupId);
        call.enqueue(callback);
        return call;
    }

    /**
     * The answer's data is one GroupMember object, not a list.
     */
    public static MainThreadCall queryGroupUser(String groupId, HttpCallback<HttpResult<GroupMember>> callback) {
        MainThreadCall<HttpResult<GroupMember>> call = service.queryGroupUser(groupId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Removes the members newUserIds from the group; type "1" with the user's own id leaves it.
     */
    public static MainThreadCall quitGroup(String groupId, String newUserIds, String type, HttpCallback<HttpResult> callback) {
        // The three arguments go out unchanged as the form fields groupId, new_userIds and g_type;
        // Retrofit leaves a null argument out of the body.
        MainThreadCall<HttpResult> call = service.quitGroup(groupId, newUserIds, type);
        call.enqueue(callback);
        return call;
    }

    /**
     * Sends only groupId, as a form field.
     */
    public static MainThreadCall dismissGroup(String groupId, HttpCallback<HttpResult> callback) {
        MainThreadCall<HttpResult> call = service.dismissGroup(groupId);
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        @GET("group/groupDetails")
        MainThreadCall<HttpResult<GroupBean>> groupDetails(@Query("groupId") String groupId);

        @GET("group/queryGroupUser")
        MainThreadCall<HttpResult<GroupMember>> queryGroupUser(@Query("groupId") String groupId);

        /**
         * new_userIds and g_type are the server's names for quitGroup's newUserIds and type.
         */
        @FormUrlEncoded
        @POST("group/quitGroup")
        MainThreadCall<HttpResult> quitGroup(@Field("groupId") String groupId,
                                             @Field("new_userIds") String new_userIds,
                                             @Field("g_type") String g_type);

        @FormUrlEncoded
        @POST("group/dismissGroup")
        MainThreadCall<HttpResult> dismissGroup(@Field("groupId") String groupId);
    }
}
