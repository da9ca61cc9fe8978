/*
 * Holds one public question with its answer: the question and reply texts and times, the answering
 * expert's id, name, job title, hospital and avatar, and separate speech fields for the question
 * and the reply. Values pass through the accessors unchanged.
 */
package com.soltebex.prototype.api.model;

/**
 * 公共问题
 */
public class PublicQuestion {

    /**
     * expertId : 7
     * question : 专家——————-
     * response : 如果中了
     * questionCreateTime : 12-0414:31
     * replyCreateTime : 12-0714:32
     * healthJobTitle : 副主任药师
     */

    private String name;
    /**
     * expertId is an int that reads 0 when unset, which cannot be told apart from an explicit 0.
     */
    private int expertId;
    private String question;
    private String response;
    private String headUrl;
    /**
     * Both create times are kept as preformatted strings, so no date parsing happens here and
     * ordering by them is plain text order.
     */
    private String questionCreateTime;
    private String replyCreateTime;
    private String healthJobTitle;
    private String hosName;

    /**
     * questionId : 115
     * responseIsSpeech : 1
     * questionIsSpeech : 1
     */

    private int questionId;
    /**
     * responseIsSpeech and questionIsSpeech are set independently, so the question and the reply
     * each carry their own value.
     */
    private int responseIsSpeech;
    private int questionIsSpeech;

    public int getExpertId() {
        return expertId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHealthJobTitle() {
        return healthJobTitle;
    }

    public String getHosName() {
        return hosName;
    }

    public String getName() {
        return name;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionCreateTime() {
        return questionCreateTime;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getQuestionIsSpeech() {
        return questionIsSpeech;
    }

    public String getReplyCreateTime() {
        return replyCreateTime;
    }

    public String getResponse() {
        return response;
    }

    public int getResponseIsSpeech() {
        return responseIsSpeech;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHealthJobTitle(String healthJobTitle) {
        this.healthJobTitle = healthJobTitle;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionCreateTime(String questionCreateTime) {
        this.questionCreateTime = questionCreateTime;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionIsSpeech(int questionIsSpeech) {
        this.questionIsSpeech = questionIsSpeech;
    }

    public void setReplyCreateTime(String replyCreateTime) {
        this.replyCreateTime = replyCreateTime;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseIsSpeech(int responseIsSpeech) {
        this.responseIsSpeech = responseIsSpeech;
    }
}
