/*
 * Read-only comment record. It has no setters and no constructor arguments, so its private fields
 * can only be filled by reflection. The creation time stays a plain string.
 */
package com.soltebex.prototype.module.v3activity.model;

/**
 * A comment on an activity, as listed in ActivityBean.commentList.
 */
public class ACommentBean {
    private int id_;
    private String creater;
    private String content;
    private String createTime;

    public int getId_() {
        return id_;
    }

    public String getCreater() {
        return creater;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
