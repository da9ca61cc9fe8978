/*
 * Carries one message entry: ids, a creation time, reminder and body text, sender names and
 * avatar, a read state, and several integer fields such as a count, a weight, consume and feedback
 * values and an expert id. It also defines seven string constants that no field or method of this
 * class uses. Accessors store and return values with no conversion.
 */
package com.soltebex.prototype.api.model;

/**
 * 消息
 */
public class Message2Bean {

    /**
     * These constants are Strings, so callers comparing against them need equals rather than ==,
     * and a value that differs by a single character never matches.
     */
    public static final String PATIENT_TEST = "0-1";
    public static final String PATIENT_ACTIVITY = "0-2";
    public static final String PATIENT_QUESTION = "0-3";
    public static final String DOCTOR_ACTIVITY = "1-1";
    public static final String DOCTOR_QUESTION = "1-2";
    public static final String DOCTOR_TEST = "1-3";
    public static final String DOCTOR_TRAMSIT_QUESTION = "2-1";

    /**
     * msgId : 8
     * createTime : 2016年12月8日 22:21:24
     * remindMsg : 你收到消息了
     * scaleWeigh : 25
     * content : 您有一条新消息
     * isRead : 1
     * msgDetailId : 7
     * loginName :
     * displayName :
     * headUrl :
     * isConsume : -1
     * num : 3
     * isFeedBack : -1
     * expertId : -1
     */

    private String msgId;
    /**
     * createTime is formatted text with year, day and time, so ordering messages by it needs
     * parsing.
     */
    private String createTime;
    private String remindMsg;
    /**
     * scaleWeigh is an int; the sample shows 25, and an unset value reads 0.
     */
    private int scaleWeigh;
    private String content;
    private String isRead;
    private String msgDetailId;
    /**
     * loginName, displayName and headUrl are empty in the sample and null when never set, so both
     * cases can reach display code.
     */
    private String loginName;
    private String displayName;
    private String headUrl;
    /**
     * isConsume, isFeedBack and expertId show -1 in the sample, while an unset int field holds 0,
     * so 0 and -1 are different values here and must not be treated alike.
     */
    private int isConsume;
    /**
     * num is an int with no bound, read as 0 when not provided; the sample shows 3.
     */
    private int num;
    private int isFeedBack;
    private int expertId;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getExpertId() {
        return expertId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getIsConsume() {
        return isConsume;
    }

    public int getIsFeedBack() {
        return isFeedBack;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMsgDetailId() {
        return msgDetailId;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getNum() {
        return num;
    }

    public String getRemindMsg() {
        return remindMsg;
    }

    public int getScaleWeigh() {
        return scaleWeigh;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsConsume(int isConsume) {
        this.isConsume = isConsume;
    }

    public void setIsFeedBack(int isFeedBack) {
        this.isFeedBack = isFeedBack;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMsgDetailId(String msgDetailId) {
        this.msgDetailId = msgDetailId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRemindMsg(String remindMsg) {
        this.remindMsg = remindMsg;
    }

    public void setScaleWeigh(int scaleWeigh) {
        this.scaleWeigh = scaleWeigh;
    }
}
