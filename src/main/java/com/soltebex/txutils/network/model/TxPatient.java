/*
 * Holds the logged-in patient's profile as a Serializable value object. The identity, status and
 * company fields have only getters, so they keep what the object was built or deserialized with.
 * The profile fields a screen edits have setters too. companyMember is read only through a boolean
 * check.
 */
package com.soltebex.txutils.network.model;

import java.io.Serializable;

/**
 * The logged-in patient, as login and user/getUserInfo give it. insureType is the index of the
 * insurance kind; isManager is 1 for a company's EAP manager.
 */
public class TxPatient implements Serializable {
    /**
     * Text, while sickId beside it is a number; neither has a setter.
     */
    private String id_;
    private int sickId;
    private String loginName;
    private String nickName;
    private String name;
    private String headUrl;
    private String sex;
    private String age;
    private String mobileNO;
    private String idCard;
    /**
     * The insurance index is held as text, so compare or parse it as a string; it stays null
     * unless filled.
     */
    private String insureType;
    private String firstContact;
    private String firstContactTel;
    /**
     * Defaults to 0 when never filled; its setter lets screens change it locally after a check-in.
     */
    private int ischeckIn;
    private int totalPointNum;
    /**
     * Read-only code whose meanings are not defined here; an unfilled field reads 0.
     */
    private int status;
    private String earlyTime;
    private int isManager;
    /** 1 when the patient is an employee of an EAP company */
    private int companyMember;
    /** the company (department) whose employees the patient manages */
    private String departmentId;

    public String getId_() {
        return id_;
    }

    public int getSickId() {
        return sickId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMobileNO() {
        return mobileNO;
    }

    public void setMobileNO(String mobileNO) {
        this.mobileNO = mobileNO;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getInsureType() {
        return insureType;
    }

    public void setInsureType(String insureType) {
        this.insureType = insureType;
    }

    public String getFirstContact() {
        return firstContact;
    }

    public void setFirstContact(String firstContact) {
        this.firstContact = firstContact;
    }

    public String getFirstContactTel() {
        return firstContactTel;
    }

    public void setFirstContactTel(String firstContactTel) {
        this.firstContactTel = firstContactTel;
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

    public int getStatus() {
        return status;
    }

    public String getEarlyTime() {
        return earlyTime;
    }

    /**
     * Returns the raw flag, unlike isCompanyMember, so callers compare it with 1 themselves.
     */
    public int getIsManager() {
        return isManager;
    }

    /**
     * Any value but 1, including the default 0 of an unfilled field, reads as false.
     */
    public boolean isCompanyMember() {
        return companyMember == 1;
    }

    public String getDepartmentId() {
        return departmentId;
    }
}
