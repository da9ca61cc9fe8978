/*
 * Holds one announcement as read from the server. It has getters only, and being Serializable it
 * can be put whole into an Intent or Bundle.
 */
package com.soltebex.prototype.api.model;

import java.io.Serializable;

/**
 * An association announcement; content is HTML.
 */
public class AnnouncementBean implements Serializable {
    private int id_;
    private String title;
    private String content;
    private String publisher;
    private String createTime;

    public int getId_() {
        return id_;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getCreateTime() {
        return createTime;
    }
}
