/*
 * Holds one label record with creator, updater and time fields, plus a check flag. Every field is
 * a plain value with a getter and setter and is stored as given, with no validation. toString
 * prints every field, check included.
 */
package com.soltebex.prototype.module.patient.model;

public class LabelBean {

    /**
     * id_ is a primitive int that reads 0 until set, whereas labelId is a String that reads null
     * until set. The two are independent, and nothing links them.
     */
    private int id_;
    private String createTime;
    private String creater;
    private String updateTime;
    private String remark;
    private String labelName;
    private String labelId;
    private String labelDescription;
    private String updater;
    private int status;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreater() {
        return creater;
    }

    public int getId_() {
        return id_;
    }

    public String getLabelDescription() {
        return labelDescription;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdater() {
        return updater;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

    public void setLabelDescription(String labelDescription) {
        this.labelDescription = labelDescription;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    @Override
    public String toString() {
        // Fields print in declaration order with check last. A null string appears as the text
        // null inside its quotes.
        return "LabelBean{" +
                "id_=" + id_ +
                ", createTime='" + createTime + '\'' +
                ", creater='" + creater + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", remark='" + remark + '\'' +
                ", labelName='" + labelName + '\'' +
                ", labelId='" + labelId + '\'' +
                ", labelDescription='" + labelDescription + '\'' +
                ", updater='" + updater + '\'' +
                ", status=" + status +
                ", check=" + check +
                '}';
    }

    /**
     * check is declared after toString, but Java lets toString read an instance field wherever it
     * is declared. It starts false, and toggling it changes only this instance.
     */
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
