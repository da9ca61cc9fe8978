/*
 * Holds the detail of one forwarded question: its id, content, the author's names and avatar, a
 * preformatted time, an attachment string and a button flag. Getters and setters pass values
 * straight through.
 */
package com.soltebex.prototype.api.model;

/**
 * 转发的问题detail bean
 */
public class TransmitBean {

    /**
     * questionId : 47
     * content : 内容
     * nickName : 用户
     * lastTime : 09月15日 13:19
     * purls : []
     * showTransmitBtn : 1
     */

    private int questionId;
    private String content;
    /**
     * nickName, loginName, displayName and headUrl may each be null if not set, so display code
     * must check them one by one.
     */
    private String nickName;
    private String loginName;
    private String displayName;
    private String headUrl;
    private String lastTime;
    /**
     * purls is a String even though the sample shows an empty list, so any list it carries stays
     * as raw text for the caller to parse.
     */
    private String purls;
    /**
     * showTransmitBtn is an int; the sample shows 1, and an unset value reads 0.
     */
    private int showTransmitBtn;

    public String getContent() {
        return content;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHeadUrl() {
        return headUrl;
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

    public String getPurls() {
        return purls;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getShowTransmitBtn() {
        return showTransmitBtn;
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

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPurls(String purls) {
        this.purls = purls;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setShowTransmitBtn(int showTransmitBtn) {
        this.showTransmitBtn = showTransmitBtn;
    }
}
