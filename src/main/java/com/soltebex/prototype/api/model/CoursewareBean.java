/*
 * Describes one courseware item: a numeric id, the owning expert's id, a title, attachment URL
 * text, and creation and update times kept as formatted strings. Every field passes through its
 * accessors unchanged.
 */
package com.soltebex.prototype.api.model;

/**
 * CoursewareBean
 */

public class CoursewareBean {

    /**
     * id : 3
     * title : 1111111111
     * attFileUrls : http://files.example/upload/fileMessage.pdf
     * createTime : 2017年1月26日 11:58:16
     * updateTime : 2017年1月26日 11:58:16
     */

    private int id_;
    /**
     * expertId is absent from the sample and reads 0 when never set.
     */
    private int expertId;
    private String title;
    /**
     * attFileUrls is a single String; nothing here splits it into separate URLs.
     */
    private String attFileUrls;
    /**
     * Both times are formatted text that includes a year, so ordering them needs parsing first.
     */
    private String createTime;
    private String updateTime;

    public String getAttFileUrls() {
        return attFileUrls;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getExpertId() {
        return expertId;
    }

    public int getId_() {
        return id_;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAttFileUrls(String attFileUrls) {
        this.attFileUrls = attFileUrls;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
