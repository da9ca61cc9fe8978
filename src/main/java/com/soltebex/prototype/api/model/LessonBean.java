/*
 * One lesson of a list answer: its id, title, dgUrl, online date as a string, and read count as an
 * int. It has getters only and is not Serializable.
 */
package com.soltebex.prototype.api.model;

/**
 * A lesson in the lesson and favourite lists.
 */
public class LessonBean {
    private String courseId;
    private String title;
    private String dgUrl;
    private String onLineDate;
    private int readCount;

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getDgUrl() {
        return dgUrl;
    }

    public String getOnLineDate() {
        return onLineDate;
    }

    public int getReadCount() {
        return readCount;
    }
}
