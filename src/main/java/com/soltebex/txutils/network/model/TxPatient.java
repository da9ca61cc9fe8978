package com.soltebex.txutils.network.model;

import java.io.Serializable;

public class TxPatient implements Serializable {
    private int id_;
    private int sickId;
    private String loginName;
    private String nickName;
    private String name;
    private String headUrl;
    private String sex;
    private String age;
    private String mobileNO;
    private String phone;
    private String idCard;
    private String insureType;
    private String firstContact;
    private String firstContactTel;
    private int ischeckIn;
    private int totalPointNum;
    private int status;
    private String earlyTime;
    private int isManager;
    private boolean companyMember;

    public int getId_() {
        return id_;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

    public int getSickId() {
        return sickId;
    }

    public void setSickId(int sickId) {
        this.sickId = sickId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEarlyTime() {
        return earlyTime;
    }

    public void setEarlyTime(String earlyTime) {
        this.earlyTime = earlyTime;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }

    public boolean isCompanyMember() {
        return companyMember;
    }

    public void setCompanyMember(boolean companyMember) {
        this.companyMember = companyMember;
    }
}
