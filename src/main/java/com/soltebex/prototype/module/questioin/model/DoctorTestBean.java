/*
 * Carries one record keyed by an integer questionStemARId, with a name, a display name, a
 * sickHeadUrl string and a createTime string, read and written through plain accessors with no
 * validation.
 */
package com.soltebex.prototype.module.questioin.model;

public class DoctorTestBean {

    private int questionStemARId;
    private String sickHeadUrl;
    private String displayName;
    /**
     * createTime is raw text; nothing here parses or formats it, so any date handling belongs to
     * the caller.
     */
    private String createTime;
    private String name;

    public String getCreateTime() {
        return createTime;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public int getQuestionStemARId() {
        return questionStemARId;
    }

    public String getSickHeadUrl() {
        return sickHeadUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionStemARId(int questionStemARId) {
        this.questionStemARId = questionStemARId;
    }

    public void setSickHeadUrl(String sickHeadUrl) {
        this.sickHeadUrl = sickHeadUrl;
    }
}
