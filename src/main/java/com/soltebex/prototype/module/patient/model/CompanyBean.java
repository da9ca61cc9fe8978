/*
 * Holds one company record as plain mutable fields, each with a getter and setter. Nothing is
 * validated or converted, so every value reads back exactly as it was last set. CompanyDetailBean
 * lists these records under cList, and CompanyMainBean pages them through PageResult. toString
 * prints every field in declaration order.
 */
package com.soltebex.prototype.module.patient.model;

public class CompanyBean {

    private String password;
    private String endSignDate;
    /**
     * Two identifiers coexist here. id_ is a primitive int that reads 0 until set, while id below
     * is a String that reads null until set. They are set independently, and nothing here keeps
     * them in step.
     */
    private int id_;
    private String createTime;
    private String companyPhone;
    private String companyName;
    private String companyAddress;
    private String startSignDate;
    private String updateTime;
    private String id;
    /**
     * orderTimes and status are primitive ints, so an unset value reads back as 0 rather than
     * null. A caller therefore cannot tell a value that was never set from an explicit 0.
     */
    private int orderTimes;
    private int status;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndSignDate() {
        return endSignDate;
    }

    public String getId() {
        return id;
    }

    public int getId_() {
        return id_;
    }

    public int getOrderTimes() {
        return orderTimes;
    }

    public String getPassword() {
        return password;
    }

    public String getStartSignDate() {
        return startSignDate;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndSignDate(String endSignDate) {
        this.endSignDate = endSignDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

    public void setOrderTimes(int orderTimes) {
        this.orderTimes = orderTimes;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStartSignDate(String startSignDate) {
        this.startSignDate = startSignDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, with string values wrapped in single
        // quotes. A null string prints as the literal text null inside its quotes, and the
        // password field is printed like every other field.
        return "CompanyBean{" +
                "password='" + password + '\'' +
                ", endSignDate='" + endSignDate + '\'' +
                ", id_=" + id_ +
                ", createTime='" + createTime + '\'' +
                ", companyPhone='" + companyPhone + '\'' +
                ", companyName='" + companyName + '\'' +
                ", companyAddress='" + companyAddress + '\'' +
                ", startSignDate='" + startSignDate + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", id='" + id + '\'' +
                ", orderTimes=" + orderTimes +
                ", status=" + status +
                '}';
    }
}
