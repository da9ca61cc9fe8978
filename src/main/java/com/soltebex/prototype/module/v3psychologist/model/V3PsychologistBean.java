/*
 * Holds one psychology article as plain data (id, title, creation time, read count, HTML content
 * and video link), with getters only and no setters.
 */
package com.soltebex.prototype.module.v3psychologist.model;

/**
 * A psychology article; content is HTML.
 */
public class V3PsychologistBean {
    private int id_;
    private String title;
    private String createTime;
    private int readCount;
    private String content;
    private String videoUrl;

    public int getId_() {
        return id_;
    }

    public String getTitle() {
        return title;
    }

    /**
     * createTime is kept as a String, not parsed into a date.
     */
    public String getCreateTime() {
        return createTime;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getContent() {
        return content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
