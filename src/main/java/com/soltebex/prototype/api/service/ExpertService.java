/*
 * Declares the expert-side endpoints covering experts, friends, patients under follow-up,
 * questionnaires sent to them, and questions with their replies. Reads are GET requests with query
 * parameters, except getSendQuestionnaireTypes, which is a POST with no parameters; writes are
 * form-encoded POSTs. saveQuestionReply and askExpert return a raw HttpResult with no typed
 * payload, so callers get only the wrapper.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.ExpertDetailBean;
import com.soltebex.prototype.api.model.PatientBean;
import com.soltebex.prototype.api.model.QuestionBean;
import com.soltebex.prototype.api.model.QuestionDetailBean;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getExperts carries a Cache-Control request header with max-age=43200, i.e. 43200 / 3600 = 12
 * hours, so a cached response up to that age may serve the expert list. hosNameType is an int in
 * getFriends but a String in getExperts, and sickId and isComplete are ints, so callers convert
 * accordingly. sendSickStem sends its questionnaireTypeIds argument under the singular field name
 * questionnaireTypeId, and getExpertQuestionDetail sends qId as questionId. getExpertsBySick takes
 * no parameters and is read into a list of TxPatient.
 */
public interface ExpertService {

    /**
     * 获取随访对应的专家
     */
    @GET("expert/getExpertBySick")
    MainThreadCall<HttpResult<List<TxPatient>>> getExpertsBySick();

    /**
     * 获取好友列表
     */
    @GET("friend/getFriendList")
    MainThreadCall<HttpResult<List<ExpertBean>>> getFriends(@Query("hosNameType") int hosNameType);

    /**
     * 专家列表（综合）
     */
    @Headers("Cache-Control: public, max-age=43200")
    @GET("expert/getExpertList/removeToken")
    MainThreadCall<HttpResult<List<ExpertBean>>> getExperts(@Query("hosNameType") String hosNameType);

    /**
     * 专家发送量表
     *
     * @param toSickUserIds        随访人id
     * @param questionnaireTypeIds 量表id
     */
    @FormUrlEncoded
    @POST("expert/saveExpertSendSickStem")
    MainThreadCall<HttpResult<String>> sendSickStem(@Field("toSickUserIds") String toSickUserIds,
                                                    @Field("questionnaireTypeId") String questionnaireTypeIds);

    /**
     * 专家回复问题
     *
     * @param questionId  问题id
     * @param content     回复内容
     * @param purls       话题
     * @param attFileUrls 图片
     */
    @FormUrlEncoded
    @POST("expert/saveExpertQuestionReply")
    MainThreadCall<HttpResult> saveQuestionReply(@Field("questionId") String questionId,
                                                 @Field("content") String content,
                                                 @Field("purls") String purls,
                                                 @Field("attFileUrls") String attFileUrls);

    /**
     * 返回专家所属随访人信息
     */
    @GET("expert/getSickUserList")
    MainThreadCall<HttpResult<List<PatientBean>>> getSickUsers();

    /**
     * 获取我发送的量表，可选是否完成
     *
     * @param isComplete 是否完成
     */
    @GET("expert/getExpertSickStemAnswer")
    MainThreadCall<HttpResult<List<Questionnaire>>> getExpertSickStemAnswers(@Query("isComplete") int isComplete);

    /**
     * 专家详情
     *
     * @param expId 专家id
     */
    @GET("expert/getExpertDetail/removeToken")
    MainThreadCall<HttpResult<ExpertDetailBean>> getExpertDetail(@Query("expId") String expId);

    /**
     * 咨询专家问题
     *
     * @param expertId    专家id
     * @param content     内容
     * @param purls       话题id
     * @param attFileUrls 图片
     */
    @FormUrlEncoded
    @POST("expert/saveSickUserAskExpertInfo")
    MainThreadCall<HttpResult> askExpert(@Field("expertId") String expertId,
                                         @Field("content") String content,
                                         @Field("purls") String purls,
                                         @Field("attFileUrls") String attFileUrls);

    /**
     * 获取能够给随访人发送的量表
     */
    @POST("expert/getExpertSendQuestionnaireType")
    MainThreadCall<HttpResult<List<Questionnaire>>> getSendQuestionnaireTypes();

    /**
     * 获取专家随访人问题
     *
     * @param sickId 随访人id
     */
    @GET("expert/getQuestionBySick")
    MainThreadCall<HttpResult<List<QuestionBean>>> getQuestionsBySick(@Query("sickId") int sickId);

    /**
     * 获取随访人的最新问题
     */
    @GET("expert/getNewestQuestionBySick")
    MainThreadCall<HttpResult<List<QuestionBean>>> getNewestQuestionsBySick();

    /**
     * 获取问题详情
     *
     * @param qId 问题id
     */
    @GET("expert/getMyExpertQuestionDetail")
    MainThreadCall<HttpResult<QuestionDetailBean>> getExpertQuestionDetail(@Query("questionId") String qId);

    /**
     * 获取专家回复列表
     */
    @GET("expert/getMyExpertQuestion")
    MainThreadCall<HttpResult<List<QuestionBean>>> getMyExpertQuestions();
}
