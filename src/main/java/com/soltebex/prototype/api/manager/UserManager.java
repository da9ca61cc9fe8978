/*
 * Wraps every UserService endpoint in a static method that builds the call, enqueues it with the
 * caller's callback and returns the call. Registration and the two logins first derive a hashed
 * sign from the credentials. They also read a client id from GetuiUtils using the TxManager
 * context, so TxManager must already hold a context before they run. The other methods pass their
 * arguments through untouched, and the three isFlag variants differ only in the fixed type code
 * they send.
 */
package com.soltebex.prototype.api.manager;

import com.soltebex.prototype.api.GetuiUtils;
import com.soltebex.prototype.api.model.CommunityBean;
import com.soltebex.prototype.api.model.FlagBean;
import com.soltebex.prototype.api.model.SignInBean;
import com.soltebex.prototype.api.service.UserService;
import com.soltebex.prototype.module.person.model.PointBean;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;
import com.soltebex.txutils.TxServiceManager;
import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxDoctor;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.network.model.result.LoginResult;
import com.soltebex.txutils.util.MD5EncryptUtils;

import java.util.List;
import java.util.Map;

public class UserManager {

    /**
     * Created once at class load and shared by every method.
     */
    private static UserService service = TxServiceManager.createService(UserService.class);

    public static TxCall patientRegister(String loginName, String passWord, ResponseCallback<HttpResult<String>>
            callback) {
        // Example: loginName "ann" and passWord "x1" give pwdMd5 = MD5("annx1") and updateSign =
        // MD5(MD5("annx1")); the plain passWord is still sent alongside the sign.
        String pwdMd5 = MD5EncryptUtils.encryptMD5(loginName + passWord);
        String updateSign = MD5EncryptUtils.encryptMD5(pwdMd5);
        // The client id is looked up through the application context held by TxManager and sent
        // with the registration.
        String clientId = GetuiUtils.getGetuiToken(TxManager.getInstance().getContext());
        TxCall<HttpResult<String>> call = service.patientRegister(loginName, passWord, updateSign,
                clientId);
        call.enqueue(callback);
        return call;
    }

    public static TxCall patientLogin(String loginName, String passWord, ResponseCallback<LoginResult<TxPatient>>
            callback) {
        // Same derivation as registration: updateSign is MD5 applied twice to loginName followed
        // by passWord, and the password itself is sent unhashed.
        String pwdMd5 = MD5EncryptUtils.encryptMD5(loginName + passWord);
        String updateSign = MD5EncryptUtils.encryptMD5(pwdMd5);
        String clientId = GetuiUtils.getGetuiToken(TxManager.getInstance().getContext());
        TxCall<LoginResult<TxPatient>> call = service.patientLogin(loginName, passWord, updateSign, clientId);
        call.enqueue(callback);
        return call;
    }

    public static TxCall doctorLogin(String loginName, String password, ResponseCallback<LoginResult<TxDoctor>>
            callback) {
        // Unlike the patient paths, the doctor password is hashed twice on its own, and that hash,
        // not the plain password, is what the request carries.
        String pwdMd5 = MD5EncryptUtils.encryptMD5(MD5EncryptUtils.encryptMD5(password));
        // The sign hashes the login name joined to the already double-hashed password, twice more.
        // For example, loginName "doc" and password "p" give pwdMd5 = MD5(MD5("p")) and updateSign
        // = MD5(MD5("doc" + pwdMd5)).
        String updateSign = MD5EncryptUtils.encryptMD5(MD5EncryptUtils.encryptMD5(loginName + pwdMd5));
        String clientId = GetuiUtils.getGetuiToken(TxManager.getInstance().getContext());
        TxCall<LoginResult<TxDoctor>> call = service.doctorLogin(loginName, pwdMd5, updateSign, clientId);
        call.enqueue(callback);
        return call;
    }

    /**
     * Both passwords are forwarded as given, with no hashing applied here, unlike the login
     * methods.
     */
    public static TxCall modifyPassword(String oldpsw, String newpsw, ResponseCallback<HttpResult<String>> callback) {
        TxCall<HttpResult<String>> call = service.modifyPassword(oldpsw, newpsw);
        call.enqueue(callback);
        return call;
    }

    public static TxCall logout(ResponseCallback<HttpResult<String>> callback) {
        TxCall<HttpResult<String>> call = service.logout();
        call.enqueue(callback);
        return call;
    }

    public static TxCall getUserInfo(ResponseCallback<HttpResult<TxPatient>> callback) {
        TxCall<HttpResult<TxPatient>> call = service.getUserInfo();
        call.enqueue(callback);
        return call;
    }

    public static TxCall getDoctorInfo(ResponseCallback<HttpResult<TxDoctor>> callback) {
        TxCall<HttpResult<TxDoctor>> call = service.getDoctorInfo();
        call.enqueue(callback);
        return call;
    }

    public static TxCall editSickInfo(Map<String, String> info, ResponseCallback<HttpResult<String>> callback) {
        TxCall<HttpResult<String>> call = service.editSickInfo(info);
        call.enqueue(callback);
        return call;
    }

    public static TxCall editExpertInfo(Map<String, String> info, ResponseCallback<HttpResult<String>> callback) {
        TxCall<HttpResult<String>> call = service.editExpertInfo(info);
        call.enqueue(callback);
        return call;
    }

    public static TxCall checkIn(ResponseCallback<HttpResult<SignInBean>> callback) {
        TxCall<HttpResult<SignInBean>> call = service.checkIn();
        call.enqueue(callback);
        return call;
    }

    /**
     * The result is a list of lists of PointBean, so callers receive the grouping exactly as the
     * service returns it.
     */
    public static TxCall getPointInfoList(ResponseCallback<HttpResult<List<List<PointBean>>>> callback) {
        TxCall<HttpResult<List<List<PointBean>>>> call = service.getPointInfoList();
        call.enqueue(callback);
        return call;
    }

    public static TxCall getMyCommunityList(ResponseCallback<HttpResult<List<CommunityBean>>> callback) {
        TxCall<HttpResult<List<CommunityBean>>> call = service.getMyCommunityList();
        call.enqueue(callback);
        return call;
    }

    public static TxCall getMyQuestionnaire(String isComplete, ResponseCallback<HttpResult<List<Questionnaire>>>
            callback) {
        TxCall<HttpResult<List<Questionnaire>>> call = service.getMyQuestionnaire(isComplete);
        call.enqueue(callback);
        return call;
    }

    /**
     * The three isFlag methods share one endpoint and differ only in the first argument: 2 here, 3
     * for lessons and 4 for news.
     */
    public static TxCall isFlagExpert(String id, ResponseCallback<HttpResult<FlagBean>> callback) {
        TxCall<HttpResult<FlagBean>> call = service.isFlag(2, id);
        call.enqueue(callback);
        return call;
    }

    public static TxCall isFlagLesson(String id, ResponseCallback<HttpResult<FlagBean>> callback) {
        TxCall<HttpResult<FlagBean>> call = service.isFlag(3, id);
        call.enqueue(callback);
        return call;
    }

    public static TxCall isFlagNews(String id, ResponseCallback<HttpResult<FlagBean>> callback) {
        TxCall<HttpResult<FlagBean>> call = service.isFlag(4, id);
        call.enqueue(callback);
        return call;
    }

}
