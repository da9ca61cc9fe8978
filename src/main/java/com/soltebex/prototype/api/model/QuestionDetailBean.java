/*
 * Holds one question together with its replies: a DetailBean for the question, a list of ReplyBean
 * entries and an int flag for the forward button. The question field is named qustion while its
 * accessors are getQuestion and setQuestion, so anything that binds by field name sees qustion,
 * not question. showTransmitBtn, and the reply fields responseId and isSpeech, have getters but no
 * setters, so through the accessors they stay at 0 unless written some other way. Strings such as
 * times and URLs are stored as received, with no parsing or checks.
 */
package com.soltebex.prototype.api.model;

import java.util.List;

/**
 * 问题详情
 */
public class QuestionDetailBean {

    /**
     * A mapper that reads fields by name expects the key qustion here; renaming the field changes
     * that key even though getQuestion and setQuestion stay the same.
     */
    private DetailBean qustion;
    /**
     * Null until setReply is called, and setReply stores the given list itself rather than a copy.
     */
    private List<ReplyBean> reply;
    /** 1 when the viewer may forward the question */
    private int showTransmitBtn;

    public DetailBean getQuestion() {
        return qustion;
    }

    public void setQuestion(DetailBean qustion) {
        this.qustion = qustion;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    /**
     * No setter exists, so through these accessors the value stays at the default 0, which does
     * not equal the 1 the field note gives for forwarding.
     */
    public int getShowTransmitBtn() {
        return showTransmitBtn;
    }

    /**
     * Question details: the ids are ints, and the texts, including lastReplyUpdateTime, are kept
     * as plain strings with no date parsing.
     */
    public static class DetailBean {

        private int expertId;
        private int questionId;
        private String name;
        private String headUrl;
        private String healthJobTitle;
        private String teachJobTitle;
        private String hosName;
        private String content;
        /**
         * A single String, not a list; its accessors keep the lowercase p, getpUrls and setpUrls,
         * so renaming the field would not rename them.
         */
        private String pUrls;
        private String lastReplyUpdateTime;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getExpertId() {
            return expertId;
        }

        public void setExpertId(int expertId) {
            this.expertId = expertId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getHealthJobTitle() {
            return healthJobTitle;
        }

        public void setHealthJobTitle(String healthJobTitle) {
            this.healthJobTitle = healthJobTitle;
        }

        public String getTeachJobTitle() {
            return teachJobTitle;
        }

        public void setTeachJobTitle(String teachJobTitle) {
            this.teachJobTitle = teachJobTitle;
        }

        public String getHosName() {
            return hosName;
        }

        public void setHosName(String hosName) {
            this.hosName = hosName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getpUrls() {
            return pUrls;
        }

        public void setpUrls(String pUrls) {
            this.pUrls = pUrls;
        }

        public String getLastReplyUpdateTime() {
            return lastReplyUpdateTime;
        }

        public void setLastReplyUpdateTime(String lastReplyUpdateTime) {
            this.lastReplyUpdateTime = lastReplyUpdateTime;
        }
    }

    /**
     * One reply in the thread, with an expert's fields prefixed ept plus sickUserId, sickName,
     * suHeadUrl and nickName for a second user, and review data in responseId and state.
     */
    public static class ReplyBean {

        private int id_;
        private int expertId;
        private String eptName;
        private String eptHeadUrl;
        private int sickUserId;
        private String sickName;
        private String suHeadUrl;
        private String nickName;
        private String replyContent;
        /**
         * Kept as the raw string received; nothing here converts it to a time.
         */
        private String lastTime;
        /** the id of this reply for its review */
        private int responseId;
        /** review state: 2 approved, 3 rejected */
        private int state;
        /** 1 when replyContent is the URL of a voice message */
        private int isSpeech;

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getId_() {
            return id_;
        }

        public void setId_(int id_) {
            this.id_ = id_;
        }

        public int getExpertId() {
            return expertId;
        }

        public void setExpertId(int expertId) {
            this.expertId = expertId;
        }

        public String getEptName() {
            return eptName;
        }

        public void setEptName(String eptName) {
            this.eptName = eptName;
        }

        public String getEptHeadUrl() {
            return eptHeadUrl;
        }

        public void setEptHeadUrl(String eptHeadUrl) {
            this.eptHeadUrl = eptHeadUrl;
        }

        public int getSickUserId() {
            return sickUserId;
        }

        public void setSickUserId(int sickUserId) {
            this.sickUserId = sickUserId;
        }

        public String getSickName() {
            return sickName;
        }

        public void setSickName(String sickName) {
            this.sickName = sickName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSuHeadUrl() {
            return suHeadUrl;
        }

        public void setSuHeadUrl(String suHeadUrl) {
            this.suHeadUrl = suHeadUrl;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        /**
         * Getter only, so responseId stays 0 unless it is written by some means other than an
         * accessor.
         */
        public int getResponseId() {
            return responseId;
        }

        /**
         * Per the field note, 2 and 3 are the meaningful values; any other value, including the
         * default 0, is neither approved nor rejected.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Getter only, so isSpeech stays at 0 unless written other than through an accessor, and
         * at 0 replyContent is not flagged as a voice URL.
         */
        public int getIsSpeech() {
            return isSpeech;
        }
    }
}
