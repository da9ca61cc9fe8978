/*
 * Sends lesson requests through one shared Service: a GET for the user's lesson list and a form
 * POST that publishes courseware from a map of fields. Each static method builds the call,
 * enqueues it with the given callback and returns it.
 */
package com.soltebex.prototype.net.service;

import com.soltebex.prototype.api.model.MyLessonBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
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
 * The user's lessons and the doctor's courseware.
 */
public class LessonService {
    private static final Service service = ServiceFactory.create(Service.class);

    public static MainThreadCall getMyLessons(String token, String userId, ApiCallback<List<MyLessonBean>> callback) {
        // token and userId travel as query values in the URL, and the ApiCallback is bridged with
        // asHttpCallback because the call carries the HttpResult wrapper.
        MainThreadCall<HttpResult<List<MyLessonBean>>> call = service.getMyLessons(token, userId);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * Publishes courseware: title, courseType, startCourseTime, expertId and attUrl (the uploaded PDF).
     */
    public static MainThreadCall publishLesson(Map<String, String> params, HttpCallback<HttpResult> callback) {
        // Each map entry becomes one form field, so the caller's key names are exactly what the
        // server receives; Retrofit rejects a null map or a null value inside it.
        MainThreadCall<HttpResult> call = service.publishLesson(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        @GET("course/getMyCourseList")
        MainThreadCall<HttpResult<List<MyLessonBean>>> getMyLessons(@Query("token") String token,
                                                                    @Query("userId") String userId);

        @FormUrlEncoded
        @POST("course/publishCourseware")
        MainThreadCall<HttpResult> publishLesson(@FieldMap Map<String, String> params);
    }
}
