/*
 * Holds one notification message as plain fields with getters and setters: its content, the sender
 * and receiver names, type labels and a detail id. There is no logic here; every field is stored
 * and returned as given, so any check on these values happens where the object is filled or read.
 */
package com.soltebex.prototype.common.model;

/**
 * 通知消息
 */

public class NoticeMessageBean {

    private String content;
    private String fromName;
    /**
     * Being an int, this reads 0 until it is set, so a 0 cannot be told apart from a value that
     * was never filled in.
     */
    private int msgDetailId;
    private String msgType;
    private String talkType;
    private String toName;
    private String userType;
    /**
     * The name is kept exactly as spelled, since the getter and setter follow it and anything that
     * maps fields by name matches on it.
     */
    private String vedioId;

    public String getContent() {
        return content;
    }

    public String getFromName() {
        return fromName;
    }

    public int getMsgDetailId() {
        return msgDetailId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getTalkType() {
        return talkType;
    }

    public String getToName() {
        return toName;
    }

    public String getUserType() {
        return userType;
    }

    public String getVedioId() {
        return vedioId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setMsgDetailId(int msgDetailId) {
        this.msgDetailId = msgDetailId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setTalkType(String talkType) {
        this.talkType = talkType;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVedioId(String vedioId) {
        this.vedioId = vedioId;
    }
}
