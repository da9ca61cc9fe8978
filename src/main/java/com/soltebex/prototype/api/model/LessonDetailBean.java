/*
 * Holds a lesson's page answer. It is Serializable with getters only and, unlike LessonBean, has
 * no courseId field.
 */
package com.soltebex.prototype.api.model;

import java.io.Serializable;

/**
 * A lesson's page. attFileUrls is a PDF; picUrl is a comma-separated list.
 */
public class LessonDetailBean implements Serializable {
    private String title;
    private String dgUrl;
    /**
     * readCount is a primitive int, so it stays 0 when unset.
     */
    private int readCount;
    private String speaker;
    private String onLineDate;
    private String site;
    private String attFileUrls;
    /**
     * videoUrl is kept as one plain string.
     */
    private String videoUrl;
    private String picUrl;

    public String getTitle() {
        return title;
    }

    public String getDgUrl() {
        return dgUrl;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getOnLineDate() {
        return onLineDate;
    }

    public String getSite() {
        return site;
    }

    public String getAttFileUrls() {
        return attFileUrls;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
