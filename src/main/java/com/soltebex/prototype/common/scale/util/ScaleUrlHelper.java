package com.soltebex.prototype.common.scale.util;

import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.UserSession;

/**
 * Links to the test pages (H5) that scales are answered and reviewed in. They are served under the
 * configured server address, each with the session token: testSelf.html answers a scale,
 * testDetail.html shows a record; type 1 is a test, 3 a review.
 */
public class ScaleUrlHelper {
    private static final String TEST_PAGE = "patient/1116/testSelf/testSelf.html";
    private static final String DETAIL_PAGE = "patient/1116/testSelf/testDetail.html";

    /**
     * The page for answering a scale chosen from the scale list; the caller may append
     * "&doctorId=".
     */
    public static String getTestUrl(int qId, int scaleWeigh) {
        return url(TEST_PAGE, qId) + "&type=1&scaleWeigh=" + scaleWeigh;
    }

    /**
     * The page for answering a scale a doctor sent, so that the answers go back to that doctor.
     */
    public static String getTestUrl(String qId, int type, int scaleWeigh, int doctorId) {
        return url(TEST_PAGE, qId) + "&type=" + type + "&scaleWeigh=" + scaleWeigh + "&doctorId=" + doctorId;
    }

    /**
     * The page for answering a scale that costs no points.
     */
    public static String getFreeTestUrl(String qId, int scaleWeigh, int type) {
        return url(TEST_PAGE, qId) + "&type=" + type + "&scaleWeigh=" + scaleWeigh;
    }

    /**
     * The result of an answered scale, with the doctor's advice when isFeedBack is 1.
     */
    public static String getTestResultUrl(String recordId, int isFeedBack, int scaleWeigh) {
        return url(DETAIL_PAGE, recordId) + "&type=1&isFeedBack=" + isFeedBack + "&scaleWeigh=" + scaleWeigh;
    }

    /**
     * A patient's answered scale, as the doctor reviews it.
     */
    public static String getDocTestDetailUrl(String recordId) {
        return url(DETAIL_PAGE, recordId) + "&type=3";
    }

    /**
     * A patient's answer record awaiting the doctor's advice, for review.
     */
    public static String buildUrl(int questionStemARId) {
        return url(DETAIL_PAGE, questionStemARId) + "&type=3";
    }

    private static String url(String page, Object qId) {
        return TxManager.getInstance().getConfig().baseUrl + page
                + "?qId=" + qId + "&token=" + UserSession.getInstance().getToken();
    }
}
