/*
 * Retrofit interface for the group chat requests: getting a token, listing groups and reading
 * their details, and creating, joining, quitting or dismissing a group. Each method returns a
 * TxCall that wraps the HttpResult envelope.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.api.model.GroupMember;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatService {


    @GET("rongyun/getRongYunToken")
    TxCall<HttpResult<String>> getRongYunToken();

    @GET("group/queryGroup")
    TxCall<HttpResult<List<GroupBean>>> queryGroup();


    @FormUrlEncoded
    @POST("group/quitGroup")
    TxCall<HttpResult> quitGroup(@Field("groupId") String groupId, @Field("new_userIds") String new_userIds,
                                 @Field("g_type") String g_type);

    @GET("group/groupDetails")
    TxCall<HttpResult<GroupBean>> groupDetails(@Query("groupId") String groupId);

    @GET("group/queryGroupUser")
    TxCall<HttpResult<GroupMember>> queryGroupUser(@Query("groupId") String groupId);

    @FormUrlEncoded
    @POST("group/dismissGroup")
    TxCall<HttpResult> dismissGroup(@Field("groupId") String groupId);


    @FormUrlEncoded
    @POST("group/createGroup")
    TxCall<HttpResult<GroupBean>> createGroup(@Field("userIds") String userIds, @Field("groupName") String
            groupName, @Field("groupUrl") String groupUrl);

    @FormUrlEncoded
    @POST("group/joinGroup")
    TxCall<HttpResult<String>> joinGroup(@Field("new_userIds") String userIds, @Field("groupId") String g_id, @Field
            ("groupName") String groupName);

}
