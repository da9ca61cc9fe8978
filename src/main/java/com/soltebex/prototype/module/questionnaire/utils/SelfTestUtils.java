/*
 * Builds web page addresses for self-test, questionnaire and monitor pages. Each address has a
 * query string with an id, the current user's token from UserManager and a type number. The test
 * and question builders point at the self-test page, and the detail builders point at the detail
 * page on the same host.
 */
package com.soltebex.prototype.module.questionnaire.utils;

import com.soltebex.txutils.UserManager;

public class SelfTestUtils {

    public static String getTest(int qId) {
        String param = "?qId=" + qId + "&token=" + UserManager.getInstance().getToken() + "&type=1";
        return "http://h5.vendor.example/patient/1116/testSelf/testSelf.html" + param;
    }
    public static String getDoctorTest(int qId) {
        String param = "?qId=" + qId + "&token=" + UserManager.getInstance().getToken() + "&type=3";
        return "http://h5.vendor.example/patient/1116/testSelf/testSelf.html" + param;
    }

    public static String getTestDetail(int qId) {
        String param = "?qId=" + qId + "&token=" + UserManager.getInstance().getToken() + "&type=1";
        return "http://h5.vendor.example/patient/1116/testSelf/testDetail.html" + param;
    }

    /**
     * Here the string gtId goes into the qId parameter, and vId is appended as a further
     * parameter.
     */
    public static String getQuestion(String gtId, String vId) {
        String param = "?qId=" + gtId + "&token=" + UserManager.getInstance().getToken() + "&type=2&vId="
                + vId;
        return "http://h5.vendor.example/patient/1116/testSelf/testSelf.html" + param;
    }

    public static String getQuestionDetail(String gtId, String vId) {
        String param = "?qId=" + gtId + "&token=" + UserManager.getInstance().getToken() + "&type=2&vId="
                + vId;
        return "http://h5.vendor.example/patient/1116/testSelf/testDetail.html" + param;
    }

    /**
     * The long wId is sent under the qId parameter.
     */
    public static String getMonitorDetail(long wId) {
        String param = "?qId=" + wId + "&token=" + UserManager.getInstance().getToken() + "&type=3";
        return "http://h5.vendor.example/patient/1116/testSelf/testDetail.html" + param;
    }
}
