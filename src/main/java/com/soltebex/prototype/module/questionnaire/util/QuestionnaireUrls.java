/*
 * Builds web page URLs for questionnaire self-tests and detail pages by appending a page path and
 * a query string to the configured base URL. Each query carries qId, the current session token and
 * a type: 1 for the plain pages, 2 for the visit pages, which also add vId, and 3 for the review
 * pages. The token is read at call time, so a URL built earlier keeps the token of that moment.
 */
package com.soltebex.prototype.module.questionnaire.util;

import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.UserSession;

public class QuestionnaireUrls {

    public static String getSelfTestUrl(int qId) {
        // Example: with qId 7 and token T the query is ?qId=7&token=T&type=1.
        String params = "?qId=" + qId + "&token=" + UserSession.getInstance().getToken() + "&type=1";
        // baseUrl is joined with no separator, so it has to end with a slash for the path to be
        // right.
        return TxManager.getInstance().getConfig().baseUrl + "patient/1116/testSelf/testSelf.html" + params;
    }

    public static String getSelfTestReviewUrl(int qId) {
        // The review query is the same as getSelfTestUrl's except that type is 3.
        String params = "?qId=" + qId + "&token=" + UserSession.getInstance().getToken() + "&type=3";
        return TxManager.getInstance().getConfig().baseUrl + "patient/1116/testSelf/testSelf.html" + params;
    }

    public static String getDetailUrl(int qId) {
        String params = "?qId=" + qId + "&token=" + UserSession.getInstance().getToken() + "&type=1";
        return TxManager.getInstance().getConfig().baseUrl + "patient/1116/testSelf/testDetail.html" + params;
    }

    /**
     * Takes qId and vId as strings, which are placed in the query as given; for example, qId "5"
     * and vId "9" give ?qId=5&token=T&type=2&vId=9.
     */
    public static String getSelfTestUrlWithVisit(String qId, String vId) {
        String params = "?qId=" + qId + "&token=" + UserSession.getInstance().getToken() + "&type=2&vId=" + vId;
        return TxManager.getInstance().getConfig().baseUrl + "patient/1116/testSelf/testSelf.html" + params;
    }

    public static String getDetailUrlWithVisit(String qId, String vId) {
        String params = "?qId=" + qId + "&token=" + UserSession.getInstance().getToken() + "&type=2&vId=" + vId;
        return TxManager.getInstance().getConfig().baseUrl + "patient/1116/testSelf/testDetail.html" + params;
    }

    /**
     * Takes a long qId while the other non-visit methods take an int; equal values produce the
     * same text.
     */
    public static String getDetailReviewUrl(long qId) {
        String params = "?qId=" + qId + "&token=" + UserSession.getInstance().getToken() + "&type=3";
        return TxManager.getInstance().getConfig().baseUrl + "patient/1116/testSelf/testDetail.html" + params;
    }

}
