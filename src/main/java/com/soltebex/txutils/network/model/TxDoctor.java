package com.soltebex.txutils.network.model;

import java.io.Serializable;

public class TxDoctor implements Serializable {
    private int id_;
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
    private int eapFlag;
    private int replyPermission;

    public int getId_() {
        return id_;
    }

    public void setId_(int id_) {
        this.id_ = id_;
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

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getHealthJobTitle() {
        return healthJobTitle;
    }

    public void setHealthJobTitle(String healthJobTitle) {
        this.healthJobTitle = healthJobTitle;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getAdeptContent() {
        return adeptContent;
    }

    public void setAdeptContent(String adeptContent) {
        this.adeptContent = adeptContent;
    }

    public String getDetailIntroduce() {
        return detailIntroduce;
    }

    public void setDetailIntroduce(String detailIntroduce) {
        this.detailIntroduce = detailIntroduce;
    }

    public String getOutpatientTimeStr() {
        return outpatientTimeStr;
    }

    public void setOutpatientTimeStr(String outpatientTimeStr) {
        this.outpatientTimeStr = outpatientTimeStr;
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

    public void setEapFlag(int eapFlag) {
        this.eapFlag = eapFlag;
    }

    public int getReplyPermission() {
        return replyPermission;
    }

    public void setReplyPermission(int replyPermission) {
        this.replyPermission = replyPermission;
    }
}
