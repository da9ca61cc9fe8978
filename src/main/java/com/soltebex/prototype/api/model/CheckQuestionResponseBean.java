/*
 * Carries one reply to a check question as flat fields: the reply id and text, the question text,
 * the author's names and avatar, a preformatted time, and numeric state and speech fields. Every
 * accessor reads or writes its field directly, with no validation or conversion, so values leave
 * exactly as they were set.
 */
package com.soltebex.prototype.api.model;

public class CheckQuestionResponseBean {

    /**
     * responseId : 61
     * content : 雌雄同体。。
     * lastTime : 08月21日
     * responseContent : 你好啊
     * state : 1
     * questionId : 41
     * isSpeech : 1
     */

    private int responseId;
    /**
     * content holds the question text that the reply answers, while responseContent further down
     * holds the reply itself; the two are set independently.
     */
    private String content;
    /**
     * nickName, loginName, displayName and headUrl do not appear in the sample above, and each
     * stays null when never set, so display code must handle null for every one of them.
     */
    private String nickName;
    private String loginName;
    private String displayName;
    private String headUrl;
    /**
     * lastTime is stored as already formatted text, month and day with no year in the sample, so
     * string order is not a full date order.
     */
    private String lastTime;
    private String responseContent;
    /**
     * state, questionId and isSpeech are ints that start at 0 when never set, which cannot be told
     * apart from a real 0 value.
     */
    private int state;
    private int questionId;
    private int isSpeech;

    public String getContent() {
        return content;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getIsSpeech() {
        return isSpeech;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getResponseContent() {
        return responseContent;
    }

    public int getResponseId() {
        return responseId;
    }

    public int getState() {
        return state;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsSpeech(int isSpeech) {
        this.isSpeech = isSpeech;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setResponseContent(String responseContent) {
        this.responseContent = responseContent;
    }

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
