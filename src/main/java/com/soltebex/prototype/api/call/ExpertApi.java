/*
 * Groups the expert, patient, questionnaire and question endpoints of ExpertService into static
 * methods. Each method builds a MainThreadCall from the shared service, enqueues it with the
 * caller's callback and returns it. Nothing is cached, and no call depends on another. Paging
 * arguments are strings for getExpertList but ints everywhere else. The ApiCallback overloads
 * adapt their callback with asHttpCallback and reuse the HttpCallback path, so both forms hit the
 * same endpoint.
 */
package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.ExpertDetailBean;
import com.soltebex.prototype.api.model.PatientBean;
import com.soltebex.prototype.api.model.QuestionBean;
import com.soltebex.prototype.api.model.QuestionDetailBean;
import com.soltebex.prototype.api.service.ExpertService;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxPatient;

import java.util.List;

public class ExpertApi {

    /**
     * Created once at class initialisation and shared by every method.
     */
    private static ExpertService service = ServiceFactory.create(ExpertService.class);

    /**
     * get experts
     */
    public static MainThreadCall getExpertList(String page, HttpCallback<HttpResult<List<ExpertBean>>> callback) {
        // page is sent as the string given, with no parsing or range check here.
        MainThreadCall<HttpResult<List<ExpertBean>>> call = service.getExperts(page);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getExpertList(String page, ApiCallback<List<ExpertBean>> callback) {
        // Delegates to the HttpCallback overload after adapting the callback.
        return getExpertList(page, callback.asHttpCallback());
    }

    /**
     * get expert detail
     */
    public static MainThreadCall getExpertDetail(String id, HttpCallback<HttpResult<ExpertDetailBean>> callback) {
        // The id is forwarded as given, and the body is one ExpertDetailBean.
        MainThreadCall<HttpResult<ExpertDetailBean>> call = service.getExpertDetail(id);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getExpertDetail(String id, ApiCallback<ExpertDetailBean> callback) {
        return getExpertDetail(id, callback.asHttpCallback());
    }

    /**
     * get tx patients
     */
    public static MainThreadCall getTxPatients(HttpCallback2<HttpResult<List<TxPatient>>> callback) {
        // Takes no argument; the list comes from getExpertsBySick as TxPatient items.
        MainThreadCall<HttpResult<List<TxPatient>>> call = service.getExpertsBySick();
        call.enqueue(callback);
        return call;
    }

    /**
     * get experts
     */
    public static MainThreadCall getExpertsByPage(int page, HttpCallback<HttpResult<List<ExpertBean>>> callback) {
        // The int page goes to the service's getFriends call.
        MainThreadCall<HttpResult<List<ExpertBean>>> call = service.getFriends(page);
        call.enqueue(callback);
        return call;
    }

    /**
     * get questionnaires
     */
    public static MainThreadCall getQuestionnaires(int page, HttpCallback2<HttpResult<List<Questionnaire>>> callback) {
        // Paged by an int page through getExpertSickStemAnswers; the results are Questionnaire
        // items.
        MainThreadCall<HttpResult<List<Questionnaire>>> call = service.getExpertSickStemAnswers(page);
        call.enqueue(callback);
        return call;
    }

    /**
     * get patient list
     */
    public static MainThreadCall getPatientList(HttpCallback2<HttpResult<List<PatientBean>>> callback) {
        // No paging argument is sent; the list comes from getSickUsers.
        MainThreadCall<HttpResult<List<PatientBean>>> call = service.getSickUsers();
        call.enqueue(callback);
        return call;
    }

    /**
     * get all the questionnaires sent
     */
    public static MainThreadCall getAllQuestionnaires(HttpCallback2<HttpResult<List<Questionnaire>>> callback) {
        // Takes no arguments; the list comes from getSendQuestionnaireTypes.
        MainThreadCall<HttpResult<List<Questionnaire>>> call = service.getSendQuestionnaireTypes();
        call.enqueue(callback);
        return call;
    }

    /**
     * send questionnaires
     */
    public static MainThreadCall bindPatient(String patientId, String sickStemId, HttpCallback2<HttpResult<String>> callback) {
        // patientId is sent first and sickStemId second to sendSickStem, and the result is a
        // string.
        MainThreadCall<HttpResult<String>> call = service.sendSickStem(patientId, sickStemId);
        call.enqueue(callback);
        return call;
    }

    /**
     * get questions
     */
    public static MainThreadCall getQuestionsByPage(int page, HttpCallback<HttpResult<List<QuestionBean>>> callback) {
        // The int page is forwarded to getQuestionsBySick.
        MainThreadCall<HttpResult<List<QuestionBean>>> call = service.getQuestionsBySick(page);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getQuestionsByPage(int page, ApiCallback<List<QuestionBean>> callback) {
        // Sends the same request as the int-paged HttpCallback overload.
        return getQuestionsByPage(page, callback.asHttpCallback());
    }

    /**
     * get all questions
     */
    public static MainThreadCall getQuestions(HttpCallback<HttpResult<List<QuestionBean>>> callback) {
        // Sends no page argument and uses getMyExpertQuestions, not the paged endpoint.
        MainThreadCall<HttpResult<List<QuestionBean>>> call = service.getMyExpertQuestions();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getQuestions(ApiCallback<List<QuestionBean>> callback) {
        // Adapts the callback and reuses the unpaged request.
        return getQuestions(callback.asHttpCallback());
    }

    /**
     * get question detail
     */
    public static MainThreadCall getQuestionDetail(String id, HttpCallback2<HttpResult<QuestionDetailBean>> callback) {
        // The id is forwarded to getExpertQuestionDetail, and the body is one QuestionDetailBean.
        MainThreadCall<HttpResult<QuestionDetailBean>> call = service.getExpertQuestionDetail(id);
        call.enqueue(callback);
        return call;
    }

    /**
     * submit question
     */
    public static MainThreadCall submitQuestionnaire(String parent, String type, String callType, String content, HttpCallback2<HttpResult> callback) {
        // The four strings go to saveQuestionReply in the order parent, type, callType, content.
        // The result is a raw HttpResult with no body type.
        MainThreadCall<HttpResult> call = service.saveQuestionReply(parent, type, callType, content);
        call.enqueue(callback);
        return call;
    }

    /**
     * update question
     */
    public static MainThreadCall updateQuestionnaire(String parent, String type, String callType, String content, HttpCallback2<HttpResult> callback) {
        // Takes the same four strings as submitQuestionnaire but sends them to askExpert instead.
        MainThreadCall<HttpResult> call = service.askExpert(parent, type, callType, content);
        call.enqueue(callback);
        return call;
    }

    /**
     * get answered questions
     */
    public static MainThreadCall getAnsweredQuestions(HttpCallback2<HttpResult<List<QuestionBean>>> callback) {
        // Takes no arguments; the list comes from getNewestQuestionsBySick.
        MainThreadCall<HttpResult<List<QuestionBean>>> call = service.getNewestQuestionsBySick();
        call.enqueue(callback);
        return call;
    }


}
