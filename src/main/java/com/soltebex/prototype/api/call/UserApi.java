/*
 * Static wrappers that build user-account requests from the service interface
 * com.soltebex.prototype.api.service.UserApi, enqueue them with the caller's callback and return
 * the call. Registration and both logins first compute a password signature and read the push
 * client id from PushClient, so both values are fixed at the moment the method is called. Other
 * methods forward their arguments unchanged, and the ApiCallback overloads convert the callback
 * with asHttpCallback and delegate to the HttpCallback overload.
 */
package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.PushClient;
import com.soltebex.prototype.api.model.CommunityBean;
import com.soltebex.prototype.api.model.FlagBean;
import com.soltebex.prototype.api.model.SignInBean;
import com.soltebex.prototype.module.person.model.PointBean;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxDoctor;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.network.model.result.LoginResult;
import com.soltebex.txutils.util.HashUtils;

import java.util.List;
import java.util.Map;

public class UserApi {
    /**
     * Fully qualified because this class shares the simple name UserApi with the service
     * interface; one instance is created at class load and used by every method.
     */
    private static com.soltebex.prototype.api.service.UserApi userService = ServiceFactory.create(com.soltebex.prototype.api.service.UserApi.class);

    public static MainThreadCall registerAccount(String account, String password, HttpCallback2<HttpResult<String>> callback) {
        // The signature is the hash applied twice to the account followed by the password, e.g.
        // account "a" and password "p" give hash(hash("ap")); the password itself is sent as
        // passed in.
        String passwordSign = HashUtils.hash(HashUtils.hash(account + password));
        String pushClientId = PushClient.getClientId();
        MainThreadCall<HttpResult<String>> call = userService.signInSickUser(account, password, passwordSign, pushClientId);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall loginPatient(String account, String password, HttpCallback2<LoginResult<TxPatient>> callback) {
        // Same signature scheme as registration, and again the password is sent as passed in.
        String passwordSign = HashUtils.hash(HashUtils.hash(account + password));
        String pushClientId = PushClient.getClientId();
        MainThreadCall<LoginResult<TxPatient>> call = userService.loginSickUser(account, password, passwordSign, pushClientId);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall loginDoctor(String account, String password, HttpCallback2<LoginResult<TxDoctor>> callback) {
        // Doctors differ from patients here: the password is first replaced by its double hash,
        // and that replaced value is both sent and used in the signature below.
        password = HashUtils.hash(HashUtils.hash(password));
        // With account "a" and password "p" this yields hash(hash("a" + hash(hash("p")))), so
        // swapping these two lines would change the signature.
        String passwordSign = HashUtils.hash(HashUtils.hash(account + password));
        String pushClientId = PushClient.getClientId();
        MainThreadCall<LoginResult<TxDoctor>> call = userService.loginExpert(account, password, passwordSign, pushClientId);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall resetPassword(String phone, String password, HttpCallback2<HttpResult<String>> callback) {
        // No hashing or signature here; phone and password go to updatePassword exactly as given.
        MainThreadCall<HttpResult<String>> call = userService.updatePassword(phone, password);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getAuthToken(HttpCallback<HttpResult<String>> callback) {
        // Despite the method name, this sends the service's logOut request and hands its string
        // result to the callback.
        MainThreadCall<HttpResult<String>> call = userService.logOut();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getPatientInfo(HttpCallback2<HttpResult<TxPatient>> callback) {
        MainThreadCall<HttpResult<TxPatient>> call = userService.getPatientInfo();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getDoctorInfo(HttpCallback2<HttpResult<TxDoctor>> callback) {
        MainThreadCall<HttpResult<TxDoctor>> call = userService.getDoctorInfo();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall updateProfile(Map<String, String> params, HttpCallback2<HttpResult<String>> callback) {
        MainThreadCall<HttpResult<String>> call = userService.editSickInfo(params);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall updateSettings(Map<String, String> params, HttpCallback2<HttpResult<String>> callback) {
        // Sends the map through editExpertInfo, the expert-side edit, while updateProfile above
        // uses editSickInfo.
        MainThreadCall<HttpResult<String>> call = userService.editExpertInfo(params);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getSignIn(HttpCallback2<HttpResult<SignInBean>> callback) {
        MainThreadCall<HttpResult<SignInBean>> call = userService.checkIn();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getPointRecords(HttpCallback<HttpResult<List<List<PointBean>>>> callback) {
        // The payload is a list of lists of PointBean, so the callback receives nested groups
        // rather than one flat list.
        MainThreadCall<HttpResult<List<List<PointBean>>>> call = userService.getPointInfoList();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getPointRecords(ApiCallback<List<List<PointBean>>> callback) {
        return getPointRecords(callback.asHttpCallback());
    }

    public static MainThreadCall getMyCommunities(HttpCallback<HttpResult<List<CommunityBean>>> callback) {
        MainThreadCall<HttpResult<List<CommunityBean>>> call = userService.getCommunityNewsList();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getMyCommunities(ApiCallback<List<CommunityBean>> callback) {
        return getMyCommunities(callback.asHttpCallback());
    }

    public static MainThreadCall getQuestionnaires(String status, HttpCallback<HttpResult<List<Questionnaire>>> callback) {
        MainThreadCall<HttpResult<List<Questionnaire>>> call = userService.getVisitorStems(status);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getQuestionnaires(String status, ApiCallback<List<Questionnaire>> callback) {
        return getQuestionnaires(status, callback.asHttpCallback());
    }

    public static MainThreadCall getFlagsOfType2(String tel, HttpCallback2<HttpResult<FlagBean>> callback) {
        // The three getFlagsOfType methods differ only in the constant passed to checkFlag with
        // the phone number, here 2; the type 3 variant alone takes an HttpCallback instead of an
        // HttpCallback2.
        MainThreadCall<HttpResult<FlagBean>> call = userService.checkFlag(2, tel);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getFlagsOfType3(String tel, HttpCallback<HttpResult<FlagBean>> callback) {
        MainThreadCall<HttpResult<FlagBean>> call = userService.checkFlag(3, tel);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getFlagsOfType4(String tel, HttpCallback2<HttpResult<FlagBean>> callback) {
        MainThreadCall<HttpResult<FlagBean>> call = userService.checkFlag(4, tel);
        call.enqueue(callback);
        return call;
    }
}
