/*
 * Declares group-chat endpoints: fetching the token from rongyun/getRongYunToken, creating,
 * listing, inspecting and dismissing groups, and changing membership. Creation and membership
 * changes send member ids as one userIds or new_userIds string field, so the caller builds that
 * string before the call.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.api.model.GroupMember;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * quitGroup sends groupId, new_userIds and g_type together, and nothing here limits the g_type
 * values. It and dismissGroup return a raw HttpResult, while getGroupMember returns one
 * GroupMember object rather than a list.
 */
public interface GroupService {

    /**
     * 获取融云token
     */
    @GET("rongyun/getRongYunToken")
    MainThreadCall<HttpResult<String>> getRongYunToken();

    /**
     * 创建群
     */
    @FormUrlEncoded
    @POST("group/createGroup")
    MainThreadCall<HttpResult<GroupBean>> createGroup(@Field("userIds") String userIds,
                                                      @Field("groupName") String groupName,
                                                      @Field("groupUrl") String groupUrl);

    /**
     * 获取群列表
     */
    @GET("group/queryGroup")
    MainThreadCall<HttpResult<List<GroupBean>>> getGroups();

    /**
     * 获取群成员
     */
    @GET("group/queryGroupUser")
    MainThreadCall<HttpResult<GroupMember>> getGroupMember(@Query("groupId") String groupId);

    /**
     * 群成员加减
     */
    @FormUrlEncoded
    @POST("group/quitGroup")
    MainThreadCall<HttpResult> quitGroup(@Field("groupId") String groupId,
                                         @Field("new_userIds") String new_userIds,
                                         @Field("g_type") String g_type);

    /**
     * 群详情
     */
    @GET("group/groupDetails")
    MainThreadCall<HttpResult<GroupBean>> getGroupDetail(@Query("groupId") String groupId);

    /**
     * 解散群
     */
    @FormUrlEncoded
    @POST("group/dismissGroup")
    MainThreadCall<HttpResult> dismissGroup(@Field("groupId") String groupId);
}
