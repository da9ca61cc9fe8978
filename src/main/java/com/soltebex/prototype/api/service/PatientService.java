package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.FlagBean;
import com.soltebex.prototype.api.model.SignInBean;
import com.soltebex.prototype.module.person.model.PointBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxDoctor;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.network.model.UserInfoBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The user's own account for the v3 screens: profile, password, check-in, points and rewards.
 * Patient edits go to user/editSickInfo, doctor edits to user/editExpertInfo.
 */
public class PatientService {
    private static final Service service = ServiceFactory.create(Service.class);

    /**
     * The patient with the state of the EAP contracts.
     */
    public static MainThreadCall getUserInfo(HttpCallback<UserInfoBean> callback) {
        MainThreadCall<UserInfoBean> call = service.getUserInfo();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getDoctorInfo(HttpCallback<HttpResult<TxDoctor>> callback) {
        MainThreadCall<HttpResult<TxDoctor>> call = service.getDoctorInfo();
        call.enqueue(callback);
        return call;
    }

    /**
     * Changes the fields of the patient's profile given in params.
     */
    public static MainThreadCall updatePatientInfo(Map<String, String> params, HttpCallback<HttpResult<List<TxPatient>>> callback) {
        MainThreadCall<HttpResult<List<TxPatient>>> call = service.editSickInfo(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * updatePatientInfo under the name the edit screens use.
     */
    public static MainThreadCall modifyPatientInfo(Map<String, String> params, HttpCallback<HttpResult<List<TxPatient>>> callback) {
        MainThreadCall<HttpResult<List<TxPatient>>> call = service.editSickInfo(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * updatePatientInfo under the name the contact screen uses.
     */
    public static MainThreadCall modifyInfo(Map<String, String> params, HttpCallback<HttpResult<List<TxPatient>>> callback) {
        MainThreadCall<HttpResult<List<TxPatient>>> call = service.editSickInfo(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * Changes the fields of the doctor's profile given in params.
     */
    public static MainThreadCall updateDoctorInfo(Map<String, String> params, HttpCallback<HttpResult<String>> callback) {
        MainThreadCall<HttpResult<String>> call = service.editExpertInfo(params);
        call.enqueue(callback);
        return call;
    }

    /**
     * updateDoctorInfo under the name the edit screens use.
     */
    public static MainThreadCall modifyUserInfo(Map<String, String> params, HttpCallback<HttpResult<String>> callback) {
        MainThreadCall<HttpResult<String>> call = service.editExpertInfo(params);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall modifyPassword(String oldPassWord, String newPassWord, HttpCallback<HttpResult<String>> callback) {
        MainThreadCall<HttpResult<String>> call = service.modifyPassword(oldPassWord, newPassWord);
        call.enqueue(callback);
        return call;
    }

    /**
     * The daily check-in; the answer carries the new points total.
     */
    public static MainThreadCall signIn(HttpCallback<HttpResult<SignInBean>> callback) {
        MainThreadCall<HttpResult<SignInBean>> call = service.signIn();
        call.enqueue(callback);
        return call;
    }

    /**
     * The points records, one list per month.
     */
    public static MainThreadCall getPoints(ApiCallback<List<List<PointBean>>> callback) {
        MainThreadCall<HttpResult<List<List<PointBean>>>> call = service.getPoints();
        call.enqueue(callback.asHttpCallback());
        return call;
    }

    /**
     * Whether the user has favourited an association announcement.
     */
    public static MainThreadCall getLoveFlag(String announcementId, HttpCallback<HttpResult<FlagBean>> callback) {
        MainThreadCall<HttpResult<FlagBean>> call = service.isFlag(5, announcementId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Rewards a share with points; the answer is the number of shares rewarded so far.
     */
    public static MainThreadCall recordShare(String userId, int userType, int scoreType, HttpCallback<HttpResult<Integer>> callback) {
        MainThreadCall<HttpResult<Integer>> call = service.addShareScore(userId, userType, scoreType);
        call.enqueue(callback);
        return call;
    }

    /**
     * recordShare under the name the article screen uses.
     */
    public static MainThreadCall addScore(String userId, int userType, int scoreType, HttpCallback<HttpResult<Integer>> callback) {
        MainThreadCall<HttpResult<Integer>> call = service.addShareScore(userId, userType, scoreType);
        call.enqueue(callback);
        return call;
    }

    /**
     * The REST calls behind this facade.
     */
    interface Service {
        @GET("user/getUserInfo")
        MainThreadCall<UserInfoBean> getUserInfo();

        @GET("user/getUserInfo")
        MainThreadCall<HttpResult<TxDoctor>> getDoctorInfo();

        @GET("user/editSickInfo")
        MainThreadCall<HttpResult<List<TxPatient>>> editSickInfo(@QueryMap Map<String, String> params);

        @GET("user/editExpertInfo")
        MainThreadCall<HttpResult<String>> editExpertInfo(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("user/updateUserPassWord")
        MainThreadCall<HttpResult<String>> modifyPassword(@Field("oldPassWord") String oldPassWord,
                                                          @Field("newPassWord") String newPassWord);

        @POST("user/checkIn")
        MainThreadCall<HttpResult<SignInBean>> signIn();

        @GET("user/getPointInfoList")
        MainThreadCall<HttpResult<List<List<PointBean>>>> getPoints();

        @GET("user/isFlag")
        MainThreadCall<HttpResult<FlagBean>> isFlag(@Query("isType") int isType,
                                                    @Query("typeId") String typeId);

        @FormUrlEncoded
        @POST("user/addShareScore")
        MainThreadCall<HttpResult<Integer>> addShareScore(@Field("userId") String userId,
                                                          @Field("userType") int userType,
                                                          @Field("scoreType") int scoreType);
    }
}
