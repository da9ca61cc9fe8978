/*
 * Holds one entry of a forwarded-question list: its id, content, the author's names and avatar, a
 * preformatted time, and int state and speech fields. It has the same shape as TransmitBean except
 * that it carries state and isSpeech in place of the attachment string and button flag.
 */
package com.soltebex.prototype.api.model;

/**
 * 转发的问题
 */
public class TransmitQuestionBean {

    /**
     * questionId : 47
     * content : 内容
     * nickName : 用户
     * lastTime : 09月15日 13:19
     * state : 0
     * isSpeech : 1
     */

    private int questionId;
    private String content;
    private String nickName;
    private String loginName;
    private String displayName;
    private String headUrl;
    /**
     * lastTime is display text with month, day and time, so it cannot be used for arithmetic
     * without parsing.
     */
    private String lastTime;
    /**
     * state and isSpeech read 0 when unset, the same value as an explicit 0.
     */
    private int state;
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

    public void setState(int state) {
        this.state = state;
    }
}
