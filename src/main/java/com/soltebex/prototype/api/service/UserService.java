/*
 * Declares the account endpoints as Retrofit methods; each returns a MainThreadCall that the
 * caller enqueues with its callback, while the static updatePatient does that enqueue itself. The
 * three login and registration calls post form fields to paths ending in removeToken, and the two
 * logins answer with LoginResult wrapping the role's user model instead of HttpResult. Profile
 * edits travel as GET query maps, so whatever keys the caller puts in the map become the query
 * string unchanged. One path can appear under several methods with different answer types, because
 * Retrofit picks the parser from each method's declared return type.
 */
package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.CommunityBean;
import com.soltebex.prototype.api.model.FlagBean;
import com.soltebex.prototype.api.model.SignInBean;
import com.soltebex.prototype.module.person.model.PointBean;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxDoctor;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.network.model.result.LoginResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for the account calls of the older UserManager: registration, logins, profile,
 * password, check-in, points, the user's posts and questionnaires, and favourite flags. The static
 * updatePatient sends the patient's booking identity for the appointment screens.
 */
public interface UserService {

    @FormUrlEncoded
    @POST("user/signInSickUser/removeToken")
    MainThreadCall<HttpResult<String>> patientRegister(@Field("loginName") String loginName,
                                                       @Field("passWord") String passWord,
                                                       @Field("updateSign") String updateSign,
                                                       @Field("gtToken") String gtToken);

    /**
     * Patient and doctor logins send the same four fields; only the path and the user model inside
     * LoginResult differ.
     */
    @FormUrlEncoded
    @POST("user/sickUserLogin/removeToken")
    MainThreadCall<LoginResult<TxPatient>> patientLogin(@Field("loginName") String loginName,
                                                        @Field("passWord") String passWord,
                                                        @Field("updateSign") String updateSign,
                                                        @Field("gtToken") String gtToken);

    @FormUrlEncoded
    @POST("user/expertLogin/removeToken")
    MainThreadCall<LoginResult<TxDoctor>> doctorLogin(@Field("loginName") String loginName,
                                                      @Field("passWord") String passWord,
                                                      @Field("updateSign") String updateSign,
                                                      @Field("gtToken") String gtToken);

    /**
     * Both passwords go in the POST form body rather than the query string, so they stay out of
     * the URL.
     */
    @FormUrlEncoded
    @POST("user/updateUserPassWord")
    MainThreadCall<HttpResult<String>> modifyPassword(@Field("oldPassWord") String oldPassWord,
                                                      @Field("newPassWord") String newPassWord);

    /**
     * A POST with no body fields; the answer is only a status string.
     */
    @POST("user/loginOut")
    MainThreadCall<HttpResult<String>> logout();

    /**
     * user/getUserInfo is declared twice: this method parses the answer as a patient and
     * getDoctorInfo parses it as a doctor, so the caller picks the one matching the signed-in
     * role.
     */
    @GET("user/getUserInfo")
    MainThreadCall<HttpResult<TxPatient>> getUserInfo();

    @GET("user/getUserInfo")
    MainThreadCall<HttpResult<TxDoctor>> getDoctorInfo();

    /**
     * Each map entry becomes one query parameter; an empty map sends the bare path.
     */
    @GET("user/editSickInfo")
    MainThreadCall<HttpResult<String>> editSickInfo(@QueryMap Map<String, String> params);

    /**
     * The same edit as editSickInfo, for callers that read the answer as a patient list.
     */
    @GET("user/editSickInfo")
    MainThreadCall<HttpResult<List<TxPatient>>> editPatient(@QueryMap Map<String, String> params);

    /**
     * The doctor's profile edit, with the same query-map rule as editSickInfo.
     */
    @GET("user/editExpertInfo")
    MainThreadCall<HttpResult<String>> editExpertInfo(@QueryMap Map<String, String> params);

    /**
     * A POST with no fields; the answer is parsed into SignInBean.
     */
    @POST("user/checkIn")
    MainThreadCall<HttpResult<SignInBean>> checkIn();

    /**
     * The points records, one list per month.
     */
    @GET("user/getPointInfoList")
    MainThreadCall<HttpResult<List<List<PointBean>>>> getPointInfoList();

    /**
     * No paging parameters are sent with this request.
     */
    @GET("user/getCommunityNewsList")
    MainThreadCall<HttpResult<List<CommunityBean>>> getMyCommunityList();

    /**
     * isComplete is passed through as a string query value, so the caller chooses how it is
     * written.
     */
    @GET("user/getVisitorSickStem")
    MainThreadCall<HttpResult<List<Questionnaire>>> getMyQuestionnaire(@Query("isComplete") String isComplete);

    /**
     * Whether the user has favourited typeId: isType 2 expert, 3 lesson, 4 article.
     */
    @GET("user/isFlag")
    MainThreadCall<HttpResult<FlagBean>> isFlag(@Query("isType") int isType, @Query("typeId") String typeId);

    /**
     * Saves the patient's name, id card, phone and insurance kind, which a booking needs.
     */
    static MainThreadCall updatePatient(Map<String, String> params, HttpCallback<HttpResult<List<TxPatient>>> callback) {
        // Creates the service through ServiceFactory on every call and issues editPatient with the
        // given map.
        MainThreadCall<HttpResult<List<TxPatient>>> call = ServiceFactory.create(UserService.class).editPatient(params);
        // The request is already running when the caller gets the call back; keeping the call lets
        // the caller cancel it.
        call.enqueue(callback);
        return call;
    }
}
