/*
 * Static wrappers that start lesson requests. Each method takes a request object from the shared
 * LessonService, enqueues it with the given callback and returns that same call to the caller. The
 * ApiCallback overloads only convert the callback through asHttpCallback and delegate to the
 * HttpCallback overload, so both paths send an identical request and differ only in how the result
 * reaches the caller.
 */
package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.model.LessonBean;
import com.soltebex.prototype.api.model.LessonDetailBean;
import com.soltebex.prototype.api.model.LessonType;
import com.soltebex.prototype.api.service.LessonService;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class LessonApi2 {
    /**
     * Created once when the class loads and shared by every static method below.
     */
    private static LessonService lessonService = ServiceFactory.create(LessonService.class);

    public static MainThreadCall getLessonTypes(HttpCallback<HttpResult<List<LessonType>>> callback) {
        MainThreadCall<HttpResult<List<LessonType>>> call = lessonService.getLessonTypes();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getLessons(String type, HttpCallback<HttpResult<List<LessonBean>>> callback) {
        MainThreadCall<HttpResult<List<LessonBean>>> call = lessonService.getLessons(type);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getLessons(String type, ApiCallback<List<LessonBean>> callback) {
        // Same request as the HttpCallback overload; only the callback type the caller supplies
        // differs.
        return getLessons(type, callback.asHttpCallback());
    }

    public static MainThreadCall getLessonDetail(String lessonId, HttpCallback<HttpResult<LessonDetailBean>> callback) {
        MainThreadCall<HttpResult<LessonDetailBean>> call = lessonService.getLessonDetail(lessonId);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getLessonDetail(String lessonId, ApiCallback<LessonDetailBean> callback) {
        return getLessonDetail(lessonId, callback.asHttpCallback());
    }
}
