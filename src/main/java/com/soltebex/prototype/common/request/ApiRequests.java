/*
 * Starts the scale-category request on the questionnaire service and hands back the running call,
 * so a caller can keep it and cancel it later.
 */
package com.soltebex.prototype.common.request;

import com.soltebex.prototype.api.model.TestCateBean;
import com.soltebex.prototype.api.service.QuestionnaireApi;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

/**
 * Requests of the newer screens that go to the declared services.
 */
public class ApiRequests {
    /**
     * Built once when the class loads and shared by every request here.
     */
    private static final QuestionnaireApi questionnaireApi = ServiceFactory.create(QuestionnaireApi.class);

    /**
     * The scale categories: GET questionnaireStem/getStemType/removeToken.
     */
    public static MainThreadCall getTestCategories(HttpCallback<HttpResult<List<TestCateBean>>> callback) {
        // No parameters are sent; the request path is declared on QuestionnaireApi.
        MainThreadCall<HttpResult<List<TestCateBean>>> call = questionnaireApi.getStemTypes();
        call.enqueue(callback);
        return call;
    }
}
