/*
 * Holds one course in a user's course list: the course id, title, image URL, online date and read
 * count, each read and written directly.
 */
package com.soltebex.prototype.api.model;

/**
 * 我的课程
 */
public class MyLessonBean {

    /**
     * courseId : 2
     * title : 哈哈22
     * dgUrl : http://files.example/upload/image/lesson.jpg
     * onLineDate : 11月01日
     * readCount : 105
     */

    private int courseId;
    private String title;
    private String dgUrl;
    /**
     * onLineDate is preformatted month and day text with no year, so ordering by it is not a date
     * ordering.
     */
    private String onLineDate;
    /**
     * readCount is a plain int with no bound, read as 0 when unset.
     */
    private int readCount;

    public int getCourseId() {
        return courseId;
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

    public String getTitle() {
        return title;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setDgUrl(String dgUrl) {
        this.dgUrl = dgUrl;
    }

    public void setOnLineDate(String onLineDate) {
        this.onLineDate = onLineDate;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
