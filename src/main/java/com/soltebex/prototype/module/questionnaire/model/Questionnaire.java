/*
 * Describes one questionnaire entry: who it came from and who it concerns, identifiers, image and
 * link URLs, a creation time and a completion status, all read and written through plain
 * accessors. Completion is held as text and compared against the COMPLETE and NOT_COMPLETE
 * constants rather than as a boolean.
 */
package com.soltebex.prototype.module.questionnaire.model;

public class Questionnaire {

    /**
     * isComplete is a String, so checks must use equals, as in COMPLETE.equals(getIsComplete()); a
     * null status matches neither constant.
     */
    public static final String NOT_COMPLETE = "0";
    public static final String COMPLETE = "1";

    private String expName;
    /**
     * Nothing here limits isComplete to "0" or "1"; any text set is kept and returned.
     */
    private String isComplete;
    /**
     * qtId, vId and gtId are strings and default to null, while the int identifiers below default
     * to 0 when never set.
     */
    private String qtId;
    private String loginName;
    private String displayName;
    private String vId;
    private String dgUrl;
    private String createTime;
    private String gtId;
    private String headUrl;
    private String nickName;
    private String name;
    /**
     * fromExpertId and visitorSickStemId are ints, so an unset value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int fromExpertId;
    private int visitorSickStemId;

    public String getCreateTime() {
        return createTime;
    }

    public String getDgUrl() {
        return dgUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExpName() {
        return expName;
    }

    public int getFromExpertId() {
        return fromExpertId;
    }

    public String getGtId() {
        return gtId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQtId() {
        return qtId;
    }

    public int getVisitorSickStemId() {
        return visitorSickStemId;
    }

    /**
     * The accessors for vId keep the field's lowercase v, giving getvId and setvId.
     */
    public String getvId() {
        return vId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDgUrl(String dgUrl) {
        this.dgUrl = dgUrl;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public void setFromExpertId(int fromExpertId) {
        this.fromExpertId = fromExpertId;
    }

    public void setGtId(String gtId) {
        this.gtId = gtId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQtId(String qtId) {
        this.qtId = qtId;
    }

    public void setVisitorSickStemId(int visitorSickStemId) {
        this.visitorSickStemId = visitorSickStemId;
    }

    public void setvId(String vId) {
        this.vId = vId;
    }
}
