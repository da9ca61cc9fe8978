/*
 * Read-only activity record, except mark and registerMark, which are the only fields with setters.
 * This lets a screen change the favourite and registration state of a bean in place. The other
 * fields can only be filled by reflection, and all times are plain strings that nothing here
 * parses or compares.
 */
package com.soltebex.prototype.module.v3activity.model;

import java.util.List;

/**
 * An activity (event) of activity/getActivityList and activity/getActivityDetail. activityContent is
 * HTML; mark is 1 when the user has favourited it; registerMark is the user's registration state
 * (0 none, 1 registered, 2 leave granted, 3 signed in, 4 deadline passed, 5 may register).
 */
public class ActivityBean {
    /**
     * An int field that is never filled stays 0. So 0 in id_, browse, maxPersonNum or
     * activityScore cannot be told apart from a value left unset.
     */
    private int id_;
    private String activityTitle;
    private String activityContent;
    private String activityPicUrl;
    private String createTime;
    private int browse;
    private int mark;
    /** 1 = EAP activity */
    private int activityType;
    private String activityStartTime;
    private String activityEndTime;
    private String activityAddress;
    private String creater;
    private String companyName;
    private int maxPersonNum;
    private int activityScore;
    private String activitySignUpEndTime;
    /**
     * MyActivity keeps only the values 1, 2 and 3 of this field when it builds its list.
     */
    private int registerMark;
    private String courseFileUrl;
    /**
     * Stays null when the data has no comments. The getter returns this same list, so changes a
     * caller makes to it show up in the bean.
     */
    private List<ACommentBean> commentList;

    public int getId_() {
        return id_;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public String getActivityPicUrl() {
        return activityPicUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getBrowse() {
        return browse;
    }

    public int getMark() {
        return mark;
    }

    /**
     * Changes only this object. Nothing here sends the new value anywhere.
     */
    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public String getCreater() {
        return creater;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getMaxPersonNum() {
        return maxPersonNum;
    }

    public int getActivityScore() {
        return activityScore;
    }

    public String getActivitySignUpEndTime() {
        return activitySignUpEndTime;
    }

    public int getRegisterMark() {
        return registerMark;
    }

    public void setRegisterMark(int registerMark) {
        this.registerMark = registerMark;
    }

    public String getCourseFileUrl() {
        return courseFileUrl;
    }

    public List<ACommentBean> getCommentList() {
        return commentList;
    }
}
