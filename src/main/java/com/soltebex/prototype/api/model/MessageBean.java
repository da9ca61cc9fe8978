/*
 * One reminder message: the sender's name and avatar URL, the text, and the creation time as a
 * string, all with getters only.
 */
package com.soltebex.prototype.api.model;

/**
 * A reminder message.
 */
public class MessageBean {
    private String displayName;
    private String headUrl;
    private String content;
    private String createTime;

    public String getDisplayName() {
        return displayName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
