/*
 * Static wrappers over the QuestionnaireApi service for test categories, tests of one type and the
 * user's answer records. Each method enqueues the service call with the callback and returns the
 * call. The ApiCallback overloads convert the callback with asHttpCallback and reuse the
 * HttpCallback overload, so each request is built in one place only.
 */
package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.model.TestBean;
import com.soltebex.prototype.api.model.TestCateBean;
import com.soltebex.prototype.api.service.QuestionnaireApi;
import com.soltebex.prototype.module.person.model.MyTestBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class TestApi {
    /**
     * The field is typed QuestionnaireApi; one instance, built when the class loads, serves every
     * method here.
     */
    private static QuestionnaireApi testService = ServiceFactory.create(QuestionnaireApi.class);

    public static MainThreadCall getTestCategories(HttpCallback2<HttpResult<List<TestCateBean>>> callback) {
        MainThreadCall<HttpResult<List<TestCateBean>>> call = testService.getStemTypes();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getTests(String type, HttpCallback<HttpResult<List<TestBean>>> callback) {
        // The type string is forwarded unchanged to getStemList, with no check here for null or
        // empty values.
        MainThreadCall<HttpResult<List<TestBean>>> call = testService.getStemList(type);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getTests(String type, ApiCallback<List<TestBean>> callback) {
        return getTests(type, callback.asHttpCallback());
    }

    public static MainThreadCall getMyTests(HttpCallback<HttpResult<List<MyTestBean>>> callback) {
        MainThreadCall<HttpResult<List<MyTestBean>>> call = testService.getAnswerRecords();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getMyTests(ApiCallback<List<MyTestBean>> callback) {
        return getMyTests(callback.asHttpCallback());
    }
}
