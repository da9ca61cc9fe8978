/*
 * Holds one question together with the expert and asker details the lists show. It is
 * Serializable. Besides getters it has two setters, for questionId and pUrls, which are the only
 * values the shown code can change after the object is built.
 */
package com.soltebex.prototype.api.model;

import java.io.Serializable;

/**
 * A question put to an expert, with the expert's and the asker's names.
 */
public class QuestionBean implements Serializable {
    /**
     * questionId and expertId are ints, unlike the string expId of ExpertBean, and they stay 0
     * when unset.
     */
    private int questionId;
    private int expertId;
    private String content;
    private String pUrls;
    /**
     * lastReplyUpdateTime is kept as a string, while lastTime below holds the time as a number.
     */
    private String lastReplyUpdateTime;
    /** epoch milliseconds */
    private long lastTime;
    private String headUrl;
    private String nickName;
    private String loginName;
    private String name;
    private String displayName;
    private String hosName;
    private String teachJobTitle;
    private String healthJobTitle;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getExpertId() {
        return expertId;
    }

    public String getContent() {
        return content;
    }

    public String getpUrls() {
        return pUrls;
    }

    /**
     * The setter is named setPUrls, while the getter is getpUrls.
     */
    public void setPUrls(String pUrls) {
        this.pUrls = pUrls;
    }

    public String getLastReplyUpdateTime() {
        return lastReplyUpdateTime;
    }

    public long getLastTime() {
        return lastTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHosName() {
        return hosName;
    }

    public String getTeachJobTitle() {
        return teachJobTitle;
    }

    public String getHealthJobTitle() {
        return healthJobTitle;
    }
}
