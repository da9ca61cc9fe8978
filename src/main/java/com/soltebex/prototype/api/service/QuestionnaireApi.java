/*
 * Declares three Retrofit GET endpoints for questionnaires: the list of categories, the
 * questionnaires in one category, and the current user's answer records. Each returns a
 * MainThreadCall wrapping an HttpResult list. The stemType is sent as a query string, so
 * getStemList("3") requests getQuestionnaireStemList/removeToken?stemType=3, and paths resolve
 * against the base URL of the creating Retrofit instance.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.TestBean;
import com.soltebex.prototype.api.model.TestCateBean;
import com.soltebex.prototype.module.person.model.MyTestBean;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface QuestionnaireApi {
    /**
     * 获取所有分类
     *
     * @return List<TestCateBean>
     */
    @GET("questionnaireStem/getStemType/removeToken")
    MainThreadCall<HttpResult<List<TestCateBean>>> getStemTypes();

    /**
     * 获取该分类下的问卷
     *
     * @param stemType 分类Id
     * @return List<TestBean>
     */
    @GET("questionnaireStem/getQuestionnaireStemList/removeToken")
    MainThreadCall<HttpResult<List<TestBean>>> getStemList(@Query("stemType") String stemType);

    /**
     * 问卷答题记录
     *
     * @return List<MyTestBean>
     */
    @GET("user/getQuestionnaireStemAnswerRecordList")
    MainThreadCall<HttpResult<List<MyTestBean>>> getAnswerRecords();
}
