/*
 * Declares the community-news endpoints: listing the user's news and the expert news list,
 * publishing and replying with form-encoded content plus purls and attFileUrls strings, viewing
 * one post's replies, and liking a post or a reply. Both listing calls pass the token explicitly
 * as a query parameter, and getCommunityNews also takes a nullable Integer typeId, which Retrofit
 * leaves out of the URL when it is null.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.CommunityBean;
import com.soltebex.prototype.api.model.result.CommunityDetailResult;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getCommunityDetail is the one method whose response uses CommunityDetailResult with its nested
 * DetailBean instead of HttpResult, so its callback must be typed for that wrapper. Both like
 * calls are GET requests, keyed by cId for a post and by cnId for a reply.
 */
public interface CommunityService {

    /**
     * 获取我的社区动态
     */
    @GET("communityNews/getCommunityNewsList/removeToken")
    MainThreadCall<HttpResult<List<CommunityBean>>> getCommunityNews(@Query("token") String token, @Query("typeId") Integer typeId);

    /**
     * 发布我的社区动态
     *
     * @param purls       话题
     * @param attFileUrls 图片
     */
    @FormUrlEncoded
    @POST("communityNews/publishCommunityNews")
    MainThreadCall<HttpResult<String>> publishCommunityNews(@Field("title") String title,
                                                            @Field("content") String content,
                                                            @Field("purls") String purls,
                                                            @Field("attFileUrls") String attFileUrls);

    /**
     * 获取联盟动态
     */
    @GET("communityNews/getCommunityNewsExpertList/removeToken")
    MainThreadCall<HttpResult<List<CommunityBean>>> getCommunityExpertNews(@Query("token") String token);

    /**
     * 回复
     *
     * @param cId         评论id
     * @param content     内容
     * @param purls       话题
     * @param attFileUrls 图片
     */
    @FormUrlEncoded
    @POST("communityNews/getCommunityNewsReply")
    MainThreadCall<HttpResult<String>> replyCommunityNews(@Field("cId") String cId,
                                                          @Field("content") String content,
                                                          @Field("purls") String purls,
                                                          @Field("attFileUrls") String attFileUrls);

    /**
     * 查看回复
     *
     * @param cId 评论id
     */
    @GET("communityNews/getCommunityNewsDetail")
    MainThreadCall<CommunityDetailResult<CommunityDetailResult.DetailBean>> getCommunityDetail(@Query("cId") String cId);

    /**
     * 社区动态点赞
     */
    @GET("communityNews/getLike")
    MainThreadCall<HttpResult<String>> likeCommunityNews(@Query("cId") String cId);

    /**
     * 评论点赞
     */
    @GET("communityNews/getcommunityNewsReplyLike")
    MainThreadCall<HttpResult<String>> likeCommunityReply(@Query("cnId") String cnId);
}
