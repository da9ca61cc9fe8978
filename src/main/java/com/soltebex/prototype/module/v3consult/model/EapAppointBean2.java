/*
 * Read-only booking record whose private fields have no setters, so they can only be filled by
 * reflection. The times are plain strings, and the ints default to 0 when left unfilled.
 */
package com.soltebex.prototype.module.v3consult.model;

/**
 * An EAP consultation booking. talkWay 0 is a phone call, 1 a video meeting in room videoId.
 */
public class EapAppointBean2 {
    private int id_;
    private String content;
    /**
     * name, realName and displayName are kept separately, and nothing here picks one for display.
     */
    private String name;
    private String realName;
    private String displayName;
    private String headUrl;
    private String contactPhone;
    /** comma-separated image URLs */
    private String picUrls;
    /**
     * Only 0 and 1 are named for this field. A field left unfilled reads as 0.
     */
    private int talkWay;
    private String pointExpertName;
    private String appointmentTime;
    private String endTime;
    private int contactState;
    private String videoId;
    private String createTime;

    public int getId_() {
        return id_;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getRealName() {
        return realName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * Returns the raw comma-joined string. Splitting it into URLs is left to callers.
     */
    public String getPicUrls() {
        return picUrls;
    }

    public int getTalkWay() {
        return talkWay;
    }

    public String getPointExpertName() {
        return pointExpertName;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * An int that defaults to 0, and its values are not named here.
     */
    public int getContactState() {
        return contactState;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
