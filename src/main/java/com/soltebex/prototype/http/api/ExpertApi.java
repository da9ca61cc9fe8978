/*
 * Wraps the server's expert, psychology, team, question and test-advice endpoints in static
 * methods for the v3 screens. One Service proxy, built once by ServiceFactory, turns each
 * annotated interface method into a MainThreadCall. Every public method asks the proxy for a call,
 * enqueues the caller's callback on it and returns the call. Requests start as soon as a method
 * runs, so the caller only holds on to the returned call. Methods taking an ApiError adapt it
 * through asHttpCallback, and the others pass their HttpCallback on unchanged.
 */
package com.soltebex.prototype.http.api;

import com.soltebex.prototype.api.model.QuestionBean;
import com.soltebex.prototype.api.model.QuestionDetailBean;
import com.soltebex.prototype.api.model.TransmitBean;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.api.model.result.AddStatusBean;
import com.soltebex.prototype.module.expert.model.ExpertCateBean;
import com.soltebex.prototype.module.expert.model.ExpertResult;
import com.soltebex.prototype.module.questioin.model.AdviceBean;
import com.soltebex.prototype.module.questioin.model.DoctorTestBean;
import com.soltebex.prototype.module.v3consult.model.V3TeamBean;
import com.soltebex.prototype.module.v3psychologist.model.V3PsychologistBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Experts for the v3 screens: the expert catalogue, psychology articles, teams, an expert's mien,
 * and the doctor's questions, forwarded questions and test advice.
 */
public class ExpertApi {
    /**
     * Created once when the class loads and shared by every static method; the class keeps no
     * other state.
     */
    private static final Service service = ServiceFactory.create(Service.class);

    /**
     * The filters of the expert catalogue: hospitals, expert types and teams.
     */
    public static MainThreadCall getExpertCategories(HttpCallback<HttpResult<ExpertCateBean>> callback) {
        // The call is enqueued before it is returned, so the request is already under way when the
        // caller gets it back.
        MainThreadCall<HttpResult<ExpertCateBean>> call = service.getExpertCategories();
        call.enqueue(callback);
        return call;
    }

    /**
     * One page of the expert catalogue; "-1" is any expert type or hospital.
     */
    public static MainThreadCall getExperts(String expertType, String hosNameType, String page, String pageSize, String keyWord, ApiError<ExpertResult> callback) {
        // The paging arguments are strings and are sent as given: page "2" and pageSize "10"
        // become page=2&pageSize=10. The ApiError is turned into an HttpCallback before it is
        // enqueued.
        MainThreadCall<HttpResult<ExpertResult>> call = service.getExperts(expertType, hosNameType, page, pageSize, keyWord);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * getExperts under the name the expert picker uses.
     */
    public static MainThreadCall getExpertList(String expertType, String hosNameType, String page, String pageSize, String keyWord, ApiError<ExpertResult> callback) {
        // Same service method and the same adaptation as getExperts, so a change to one request
        // should go to the other as well to keep both screens sending the same query.
        MainThreadCall<HttpResult<ExpertResult>> call = service.getExperts(expertType, hosNameType, page, pageSize, keyWord);
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * One page of psychology articles.
     */
    public static MainThreadCall getPsychologists(int type, int page, int pageSize, HttpCallback<HttpResult<PageResult<V3PsychologistBean>>> callback) {
        // Unlike the expert catalogue, type, page and pageSize are ints here, and the service
        // formats them into the query.
        MainThreadCall<HttpResult<PageResult<V3PsychologistBean>>> call = service.getPsychologists(type, page, pageSize);
        call.enqueue(callback);
        return call;
    }

    /**
     * Fetches one psychology article by its numeric id; the callback gets it wrapped in
     * HttpResult.
     */
    public static MainThreadCall getPsychologistDetail(long id, HttpCallback<HttpResult<V3PsychologistBean>> callback) {
        MainThreadCall<HttpResult<V3PsychologistBean>> call = service.getPsychologistDetail(id);
        call.enqueue(callback);
        return call;
    }

    /**
     * The teams an expert belongs to.
     */
    public static MainThreadCall getTeamList(String expertId, HttpCallback<HttpResult<List<V3TeamBean>>> callback) {
        // expertId is sent as the expertId query value, and the callback receives the whole team
        // list in one HttpResult.
        MainThreadCall<HttpResult<List<V3TeamBean>>> call = service.getTeamList(expertId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Fetches one team by teamId, as the same V3TeamBean type the team list uses.
     */
    public static MainThreadCall getTeamDetail(String teamId, HttpCallback<HttpResult<V3TeamBean>> callback) {
        MainThreadCall<HttpResult<V3TeamBean>> call = service.getTeamDetail(teamId);
        call.enqueue(callback);
        return call;
    }

    /**
     * An expert's mien (风采): data is a JSON array of MienEntity, possibly URL-encoded.
     */
    public static MainThreadCall getMienList(String expertId, HttpCallback<HttpResult<String>> callback) {
        // The response data stays a String here; decoding it and parsing it into MienEntity
        // objects is left to the callback.
        MainThreadCall<HttpResult<String>> call = service.getMienList(expertId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Replaces the expert's whole mien list with mien, a JSON array of MienEntity.
     */
    public static MainThreadCall updateMienList(String expertId, String mien, HttpCallback<HttpResult> callback) {
        // Sent as a form-encoded POST with expertId and mien as fields, so an entry left out of
        // mien is no longer in the server's list afterwards.
        MainThreadCall<HttpResult> call = service.updateMien(expertId, mien);
        call.enqueue(callback);
        return call;
    }

    /**
     * updateMienList under the name the mien viewer uses.
     */
    public static MainThreadCall updateMien(String expertId, String mien, HttpCallback<HttpResult> callback) {
        // Same request as updateMienList, through the same service method.
        MainThreadCall<HttpResult> call = service.updateMien(expertId, mien);
        call.enqueue(callback);
        return call;
    }

    /**
     * The newest questions put to the doctor.
     */
    public static MainThreadCall getQuestionList(HttpCallback<HttpResult<List<QuestionBean>>> callback) {
        // Sends no parameters; which doctor's questions come back is decided by the server.
        MainThreadCall<HttpResult<List<QuestionBean>>> call = service.getQuestionList();
        call.enqueue(callback);
        return call;
    }

    /**
     * Fetches one question by questionId, including the ReplyBean entries that ReplyAdapter shows.
     */
    public static MainThreadCall getQuestionDetail(String questionId, HttpCallback<HttpResult<QuestionDetailBean>> callback) {
        MainThreadCall<HttpResult<QuestionDetailBean>> call = service.getQuestionDetail(questionId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Replies to a question; replyType "0" is text, "1" a voice message whose URL is content.
     */
    public static MainThreadCall replyQuestion(String questionId, String content, String purls, String attFileUrls, String replyType, HttpCallback<HttpResult> callback) {
        // userId is passed as null, and Retrofit leaves null @Field values out of the form body,
        // so this request carries only the five reply fields.
        MainThreadCall<HttpResult> call = service.replyQuestion(questionId, content, purls, attFileUrls, replyType, null);
        call.enqueue(callback);
        return call;
    }

    /**
     * Replies to a forwarded question on behalf of userId.
     */
    public static MainThreadCall replyQuestion(String questionId, String content, String purls, String attFileUrls, String replyType, String userId, HttpCallback<HttpResult> callback) {
        // The only difference from the five-field overload is that the userId field is sent too.
        MainThreadCall<HttpResult> call = service.replyQuestion(questionId, content, purls, attFileUrls, replyType, userId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Forwards a question to a colleague of the asked expert's team.
     */
    public static MainThreadCall transmitQuestion(String questionId, String expertId, HttpCallback<HttpResult> callback) {
        // Posts questionId and the receiving expertId as form fields.
        MainThreadCall<HttpResult> call = service.transmitQuestion(questionId, expertId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Reviews a reply: state "1" approves it, "0" rejects it.
     */
    public static MainThreadCall updateReplyState(String responseId, String state, HttpCallback<AddStatusBean> callback) {
        // The response is an AddStatusBean on its own, not wrapped in HttpResult like the other
        // calls, so the callback type differs.
        MainThreadCall<AddStatusBean> call = service.updateReplyState(responseId, state);
        call.enqueue(callback);
        return call;
    }

    /**
     * The questions forwarded to the doctor's team (tabs 0 unanswered, 1 to review, 2 reviewed).
     */
    public static MainThreadCall getTransmitsByQt(String expertId, String type, HttpCallback<HttpResult<List<TransmitBean>>> callback) {
        // kind "qt" and kind "xz" share one endpoint, so type and kind together pick the list; for
        // example type "1" with "qt" is the team's to-review tab.
        MainThreadCall<HttpResult<List<TransmitBean>>> call = service.getTransmits(expertId, type, "qt");
        call.enqueue(callback);
        return call;
    }

    /**
     * The questions forwarded to the doctor for an answer (tabs 0 unanswered, 1 to review, 2 answered).
     */
    public static MainThreadCall getTransmitsByXz(String expertId, String type, HttpCallback<HttpResult<List<TransmitBean>>> callback) {
        // Same endpoint as getTransmitsByQt with kind "xz"; type keeps the tab numbers listed
        // above.
        MainThreadCall<HttpResult<List<TransmitBean>>> call = service.getTransmits(expertId, type, "xz");
        call.enqueue(callback);
        return call;
    }

    /**
     * The tests sent to the doctor: status 0 without advice, 1 advised.
     */
    public static MainThreadCall getDoctorTests(String expertId, String status, HttpCallback<HttpResult<List<DoctorTestBean>>> callback) {
        // status goes out as a string query value, "0" or "1".
        MainThreadCall<HttpResult<List<DoctorTestBean>>> call = service.getDoctorTests(expertId, status);
        call.enqueue(callback);
        return call;
    }

    /**
     * Fetches the advice already stored for one test record.
     */
    public static MainThreadCall getTestAdvice(String recordId, HttpCallback<HttpResult<AdviceBean>> callback) {
        MainThreadCall<HttpResult<AdviceBean>> call = service.getTestAdvice(recordId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Gives advice on a test; visible "1" shows it to the patient, labels is comma-separated.
     */
    public static MainThreadCall submitTestAdvice(String recordId, String advice, String result, String visible, String labels, HttpCallback<HttpResult> callback) {
        // All five values go out as form fields; the caller joins labels, for example "a,b" for
        // two labels.
        MainThreadCall<HttpResult> call = service.submitTestAdvice(recordId, advice, result, visible, labels);
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        @GET("expert/getExpertPageList")
        MainThreadCall<HttpResult<ExpertResult>> getExperts(@Query("expertType") String expertType,
                                                            @Query("hosNameType") String hosNameType,
                                                            @Query("page") String page,
                                                            @Query("pageSize") String pageSize,
                                                            @Query("keyWord") String keyWord);

        @GET("expert/getExpertType")
        MainThreadCall<HttpResult<ExpertCateBean>> getExpertCategories();

        /**
         * The ints are written out as decimal text, so page 3 becomes page=3.
         */
        @GET("psychologist/getList")
        MainThreadCall<HttpResult<PageResult<V3PsychologistBean>>> getPsychologists(@Query("type") int type,
                                                                                    @Query("page") int page,
                                                                                    @Query("pageSize") int pageSize);

        @GET("psychologist/getDetail")
        MainThreadCall<HttpResult<V3PsychologistBean>> getPsychologistDetail(@Query("id") long id);

        @GET("team/getTeamList")
        MainThreadCall<HttpResult<List<V3TeamBean>>> getTeamList(@Query("expertId") String expertId);

        @GET("team/getTeamDetail")
        MainThreadCall<HttpResult<V3TeamBean>> getTeamDetail(@Query("teamId") String teamId);

        /**
         * Declared as HttpResult<String>, so data reaches the caller as text instead of being
         * mapped to objects.
         */
        @GET("expert/getExpertMien")
        MainThreadCall<HttpResult<String>> getMienList(@Query("expertId") String expertId);

        @FormUrlEncoded
        @POST("expert/updateExpertMien")
        MainThreadCall<HttpResult> updateMien(@Field("expertId") String expertId, @Field("mien") String mien);

        @GET("expert/getNewestQuestionBySick")
        MainThreadCall<HttpResult<List<QuestionBean>>> getQuestionList();

        @GET("expert/getMyExpertQuestionDetail")
        MainThreadCall<HttpResult<QuestionDetailBean>> getQuestionDetail(@Query("questionId") String questionId);

        /**
         * userId is the one field the shown callers may leave null.
         */
        @FormUrlEncoded
        @POST("expert/saveExpertQuestionReply")
        MainThreadCall<HttpResult> replyQuestion(@Field("questionId") String questionId,
                                                 @Field("content") String content,
                                                 @Field("purls") String purls,
                                                 @Field("attFileUrls") String attFileUrls,
                                                 @Field("replyType") String replyType,
                                                 @Field("userId") String userId);

        @FormUrlEncoded
        @POST("expert/transmitQuestion")
        MainThreadCall<HttpResult> transmitQuestion(@Field("questionId") String questionId,
                                                    @Field("expertId") String expertId);

        /**
         * The whole response body maps to AddStatusBean.
         */
        @FormUrlEncoded
        @POST("expert/updateResponseState")
        MainThreadCall<AddStatusBean> updateReplyState(@Field("responseId") String responseId,
                                                       @Field("state") String state);

        /**
         * One endpoint serves both forwarded-question lists, and kind tells them apart.
         */
        @GET("expert/getTransmitList")
        MainThreadCall<HttpResult<List<TransmitBean>>> getTransmits(@Query("expertId") String expertId,
                                                                    @Query("type") String type,
                                                                    @Query("kind") String kind);

        @GET("expert/getDoctorTestList")
        MainThreadCall<HttpResult<List<DoctorTestBean>>> getDoctorTests(@Query("expertId") String expertId,
                                                                        @Query("status") String status);

        @GET("expert/getTestAdvice")
        MainThreadCall<HttpResult<AdviceBean>> getTestAdvice(@Query("recordId") String recordId);

        /**
         * Five string form fields, matching the arguments submitTestAdvice passes.
         */
        @FormUrlEncoded
        @POST("expert/saveTestAdvice")
        MainThreadCall<HttpResult> submitTestAdvice(@Field("recordId") String recordId,
                                                    @Field("advice") String advice,
                                                    @Field("result") String result,
                                                    @Field("visible") String visible,
                                                    @Field("labels") String labels);
    }
}
