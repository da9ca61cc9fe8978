/*
 * Wraps the activity endpoints as static methods: each builds a call on the shared Service,
 * enqueues it with the given callback and returns the call so the screen can cancel it. Two
 * callback kinds are used: ApiError callbacks are turned into HttpCallbacks with asHttpCallback,
 * while HttpCallback ones are passed as they are. The list endpoint has two entry points that
 * differ only in the callback kind.
 */
package com.soltebex.prototype.data.api;

import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.module.v3activity.model.ActivityBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Activities (events): lists, detail, registration, comments, favourites and leave or sign-in.
 */
public class ActivityApi {
    /**
     * Created once when the class loads; every method here goes through this one instance.
     */
    private static final Service service = ServiceFactory.create(Service.class);

    /**
     * One page of activities; type null lists all.
     */
    public static MainThreadCall getActivityList(String type, int page, int pageSize, ApiError<PageResult<ActivityBean>> callback) {
        MainThreadCall<HttpResult<PageResult<ActivityBean>>> call = service.getActivities(type, page, pageSize);
        // The call carries the HttpResult wrapper while the callback is typed on the bare page, so
        // it is adapted with asHttpCallback before enqueueing.
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * getActivityList for a callback that takes the whole answer.
     */
    public static MainThreadCall getActivities(String type, int page, int pageSize, HttpCallback<HttpResult<PageResult<ActivityBean>>> callback) {
        // Builds the same getActivities request as getActivityList; the only difference is that
        // the callback is enqueued without adaptation.
        MainThreadCall<HttpResult<PageResult<ActivityBean>>> call = service.getActivities(type, page, pageSize);
        call.enqueue(callback);
        return call;
    }

    /**
     * Loads one activity by id; the ApiError callback is adapted as in getActivityList.
     */
    public static MainThreadCall getActivityDetail(long activityId, ApiError<ActivityBean> callback) {
        MainThreadCall<HttpResult<ActivityBean>> call = service.getActivityDetail(activityId);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * Registers the user for the activity.
     */
    public static MainThreadCall apply(long activityId, HttpCallback<HttpResult> callback) {
        MainThreadCall<HttpResult> call = service.apply(activityId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Posts a top-level comment on the activity; answers to an existing comment go through
     * replyComment with that comment's id.
     */
    public static MainThreadCall addComment(long activityId, String content, HttpCallback<HttpResult> callback) {
        MainThreadCall<HttpResult> call = service.addComment(activityId, content);
        call.enqueue(callback);
        return call;
    }

    /**
     * commentId names the comment being answered; the activity id and text are sent alongside it
     * as form fields.
     */
    public static MainThreadCall replyComment(long activityId, String content, int commentId, HttpCallback<HttpResult> callback) {
        MainThreadCall<HttpResult> call = service.replyComment(activityId, content, commentId);
        call.enqueue(callback);
        return call;
    }

    /**
     * markType 0 adds the activity to the favourites, 1 removes it.
     */
    public static MainThreadCall collect(long activityId, int markType, HttpCallback<HttpResult> callback) {
        // markType is sent as is; nothing here keeps it to 0 or 1.
        MainThreadCall<HttpResult> call = service.collect(activityId, markType);
        call.enqueue(callback);
        return call;
    }

    /**
     * Asks for leave (operateType 1) or signs in (2); fileUrls is a JSON array of uploaded image URLs.
     */
    public static MainThreadCall operateActivity(long id, int operateType, String content, String fileUrls, HttpCallback<HttpResult> callback) {
        // All four values go as form fields named id, operateType, content and fileUrls; the id
        // field is named id, not activityId as in the other posts.
        MainThreadCall<HttpResult> call = service.operateActivity(id, operateType, content, fileUrls);
        call.enqueue(callback);
        return call;
    }

    /**
     * Marks the activity message that opened the detail as read.
     */
    public static MainThreadCall markRead(long id, HttpCallback<HttpResult> callback) {
        // Like operateActivity, sends the id in a field named id.
        MainThreadCall<HttpResult> call = service.markRead(id);
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        @GET("activity/getActivityList")
        MainThreadCall<HttpResult<PageResult<ActivityBean>>> getActivities(@Query("type") String type,
                                                                           @Query("page") int page,
                                                                           @Query("pageSize") int pageSize);

        @GET("activity/getActivityDetail")
        MainThreadCall<HttpResult<ActivityBean>> getActivityDetail(@Query("activityId") long activityId);

        @FormUrlEncoded
        @POST("activity/apply")
        MainThreadCall<HttpResult> apply(@Field("activityId") long activityId);

        @FormUrlEncoded
        @POST("activity/addComment")
        MainThreadCall<HttpResult> addComment(@Field("activityId") long activityId,
                                              @Field("content") String content);

        @FormUrlEncoded
        @POST("activity/replyComment")
        MainThreadCall<HttpResult> replyComment(@Field("activityId") long activityId,
                                                @Field("content") String content,
                                                @Field("commentId") int commentId);

        @FormUrlEncoded
        @POST("activity/collect")
        MainThreadCall<HttpResult> collect(@Field("activityId") long activityId,
                                           @Field("markType") int markType);

        @FormUrlEncoded
        @POST("activity/operate")
        MainThreadCall<HttpResult> operateActivity(@Field("id") long id,
                                                   @Field("operateType") int operateType,
                                                   @Field("content") String content,
                                                   @Field("fileUrls") String fileUrls);

        @FormUrlEncoded
        @POST("activity/markRead")
        MainThreadCall<HttpResult> markRead(@Field("id") long id);
    }
}
