package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.TestBean;
import com.soltebex.prototype.module.person.model.MyTestBean;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;

/**
 * Retrofit service for the older TestManager: the self-tests and the user's test records.
 */
public interface TestService {

    @GET("questionnaireStem/getQuestionnaireStemList/removeToken")
    MainThreadCall<HttpResult<List<TestBean>>> getTestList();

    @GET("user/getQuestionnaireStemAnswerRecordList")
    MainThreadCall<HttpResult<List<MyTestBean>>> getMyTestList();
}
