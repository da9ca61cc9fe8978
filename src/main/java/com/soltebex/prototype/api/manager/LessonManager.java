/*
 * Static facade over one LessonService that is created when the class loads and shared by both
 * methods. Each method builds a call for the lesson list or for one lesson's detail, enqueues it
 * with the caller's callback and returns that same call object.
 */
package com.soltebex.prototype.api.manager;

import com.soltebex.prototype.api.model.LessonBean;
import com.soltebex.prototype.api.model.LessonDetailBean;
import com.soltebex.prototype.api.service.LessonService;
import com.soltebex.txutils.TxServiceManager;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class LessonManager {

    private static LessonService service = TxServiceManager.createService(LessonService.class);

    public static TxCall getLessonList(ResponseCallback<HttpResult<List<LessonBean>>> callback) {
        // Passes null as the only argument of the list request, so no filter value is supplied
        // from here.
        TxCall<HttpResult<List<LessonBean>>> call = service.getLessons(null);
        call.enqueue(callback);
        return call;
    }

    public static TxCall getLessonDetail(String lessionId, ResponseCallback<HttpResult<LessonDetailBean>> callback) {
        TxCall<HttpResult<LessonDetailBean>> call = service.getLessonDetail(lessionId);
        call.enqueue(callback);
        return call;
    }
}
