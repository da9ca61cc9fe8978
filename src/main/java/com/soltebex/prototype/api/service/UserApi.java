package com.soltebex.prototype.api.service;

import com.soltebex.prototype.api.model.CommunityBean;
import com.soltebex.prototype.api.model.FlagBean;
import com.soltebex.prototype.api.model.SignInBean;
import com.soltebex.prototype.module.person.model.PointBean;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;
import com.soltebex.txutils.network.MainThreadCall;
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
 * Retrofit service for account, profile, favourite, check-in and community calls; patient and
 * doctor share the same user/getUserInfo path but parse it into different types.
 */
public interface UserApi {

    /**
     * 注销用户
     *
     * @return String
     */
    @POST("user/loginOut")
    MainThreadCall<HttpResult<String>> logOut();

    /**
     * 查询是否收藏
     *
     * @param isType 收藏类型
     * @param typeId id
     * @return FlagBean
     */
    @GET("user/isFlag")
    MainThreadCall<HttpResult<FlagBean>> checkFlag(@Query("isType") int isType, @Query("typeId") String typeId);

    /**
     * 获取游客问卷
     *
     * @param isComplete 是否完成
     * @return List<Questionnaire>
     */
    @GET("user/getVisitorSickStem")
    MainThreadCall<HttpResult<List<Questionnaire>>> getVisitorStems(@Query("isComplete") String isComplete);

    /**
     * 修改密码
     *
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @return String
     */
    @FormUrlEncoded
    @POST("user/updateUserPassWord")
    MainThreadCall<HttpResult<String>> updatePassword(@Field("oldPassWord") String oldPwd, @Field("newPassWord") String newPwd);

    /**
     * 病人登录
     *
     * @param userName  用户名
     * @param pwd       密码
     * @param needToken 是否需要Token信息
     * @param gtToken   Token信息
     * @return LoginResult<TxPatient>
     */
    @FormUrlEncoded
    @POST("user/sickUserLogin/removeToken")
    MainThreadCall<LoginResult<TxPatient>> loginSickUser(@Field("loginName") String userName, @Field("passWord") String pwd,
                                                         @Field("updateSign") String needToken, @Field("gtToken") String gtToken);

    /**
     * 修改患者信息
     *
     * @param params Map
     * @return String
     */
    @GET("user/editSickInfo")
    MainThreadCall<HttpResult<String>> editSickInfo(@QueryMap Map<String, String> params);

    /**
     * 获取病人信息
     *
     * @return TxPatient
     */
    @GET("user/getUserInfo")
    MainThreadCall<HttpResult<TxPatient>> getPatientInfo();

    /**
     * 医生登录
     *
     * @param userName  用户名
     * @param pwd       密码
     * @param needToken 是否需要Token信息
     * @param gtToken   Token信息
     * @return LoginResult<TxDoctor>
     */
    @FormUrlEncoded
    @POST("user/expertLogin/removeToken")
    MainThreadCall<LoginResult<TxDoctor>> loginExpert(@Field("loginName") String userName, @Field("passWord") String pwd,
                                                      @Field("updateSign") String needToken, @Field("gtToken") String gtToken);

    /**
     * 修改医生信息
     *
     * @param params Map
     * @return String
     */
    @GET("user/editExpertInfo")
    MainThreadCall<HttpResult<String>> editExpertInfo(@QueryMap Map<String, String> params);

    /**
     * 获取医生信息
     *
     * @return TxDoctor
     */
    @GET("user/getUserInfo")
    MainThreadCall<HttpResult<TxDoctor>> getDoctorInfo();

    /**
     * 用户注册
     *
     * @param userName  用户名
     * @param pwd       密码
     * @param needToken 是否需要Token信息
     * @param gtToken   Token信息
     */
    @FormUrlEncoded
    @POST("user/signInSickUser/removeToken")
    MainThreadCall<HttpResult<String>> signInSickUser(@Field("loginName") String userName, @Field("passWord") String pwd,
                                                      @Field("updateSign") String needToken, @Field("gtToken") String gtToken);

    /**
     * 签到
     *
     * @return SignInBean
     */
    @POST("user/checkIn")
    MainThreadCall<HttpResult<SignInBean>> checkIn();

    /**
     * 获取积分排行榜
     *
     * @return List<List<PointBean>>
     */
    @GET("user/getPointInfoList")
    MainThreadCall<HttpResult<List<List<PointBean>>>> getPointInfoList();

    /**
     * 获取近期话题
     *
     * @return List<CommunityBean>
     */
    @GET("user/getCommunityNewsList")
    MainThreadCall<HttpResult<List<CommunityBean>>> getCommunityNewsList();
}
