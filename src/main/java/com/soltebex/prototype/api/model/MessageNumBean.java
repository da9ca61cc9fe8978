package com.soltebex.prototype.api.model;

/**
 * An unread reminder kind, e.g. "1-1" follow-up, "1-2" Q&A.
 */
public class MessageNumBean {
    private String type;

    public String getType() {
        return type;
    }
}
