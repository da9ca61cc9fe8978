/*
 * Holds the logged-in doctor's profile. Every field has a getter, but only name, headUrl, sex,
 * ischeckIn and totalPointNum have setters, so the other fields can only be read here.
 * Implementing Serializable lets the whole object be written to a byte stream and read back.
 */
package com.soltebex.txutils.network.model;

import java.io.Serializable;

/**
 * The logged-in doctor, as login and user/getUserInfo give it; sex "0" is female.
 */
public class TxDoctor implements Serializable {
    private String id_;
    private String name;
    private String username;
    private String headUrl;
    private String sex;
    private String hosName;
    private String healthJobTitle;
    private String job;
    private String adeptContent;
    private String detailIntroduce;
    private String outpatientTimeStr;
    private int ischeckIn;
    private int totalPointNum;
    /** 1 when the EAP part is shown */
    private int eapFlag;
    /** 1 when the doctor may reply to activity comments */
    private int replyPermission;

    public String getId_() {
        return id_;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * sex is a String, not a number, so compare it with "0" using equals.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHosName() {
        return hosName;
    }

    public String getHealthJobTitle() {
        return healthJobTitle;
    }

    public String getJob() {
        return job;
    }

    public String getAdeptContent() {
        return adeptContent;
    }

    public String getDetailIntroduce() {
        return detailIntroduce;
    }

    public String getOutpatientTimeStr() {
        return outpatientTimeStr;
    }

    public int getIscheckIn() {
        return ischeckIn;
    }

    public void setIscheckIn(int ischeckIn) {
        this.ischeckIn = ischeckIn;
    }

    public int getTotalPointNum() {
        return totalPointNum;
    }

    public void setTotalPointNum(int totalPointNum) {
        this.totalPointNum = totalPointNum;
    }

    public int getEapFlag() {
        return eapFlag;
    }

    public int getReplyPermission() {
        return replyPermission;
    }
}
