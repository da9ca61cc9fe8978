/*
 * Holder for one schedule entry: department, doctor, hospital, fees, work date, weekday, work type
 * and status, plus creation time and remark, all stored as text except id_. It extends BaseBean,
 * and each setter assigns the lowercase field that matches its capitalized parameter name.
 */
package com.soltebex.prototype.module.appoint.model;

import com.soltebex.txutils.network.model.BaseBean;

public class ScheduleBean extends BaseBean {
    private String createTime;
    private String departName;
    private String doctor;
    /**
     * Both fees are kept as unparsed text, so any arithmetic must parse them, and an empty or
     * non-numeric value has to be handled by the caller.
     */
    private String expertFee;
    private String expertFee2;
    private String hospital;
    /**
     * id (text) and id_ (int) are separate fields with separate accessors; setting one never
     * changes the other.
     */
    private String id;
    private int id_;
    private String remark;
    private String weekDay;
    /**
     * workDate and weekDay are independent strings, and nothing here keeps them consistent with
     * each other.
     */
    private String workDate;
    private String workStatus;
    private String workType;

    public String getCreateTime() { return createTime; }

    public String getDepartName() { return departName; }

    public String getDoctor() { return doctor; }

    public String getExpertFee() { return expertFee; }

    public String getExpertFee2() { return expertFee2; }

    public String getHospital() { return hospital; }

    public String getId() { return id; }

    public int getId_() { return id_; }

    public String getRemark() { return remark; }

    public String getWeekDay() { return weekDay; }

    public String getWorkDate() { return workDate; }

    public String getWorkStatus() { return workStatus; }

    public String getWorkType() { return workType; }

    public void setCreateTime(String CreateTime) { this.createTime = CreateTime; }

    public void setDepartName(String DepartName) { this.departName = DepartName; }

    public void setDoctor(String Doctor) { this.doctor = Doctor; }

    public void setExpertFee(String ExpertFee) { this.expertFee = ExpertFee; }

    public void setExpertFee2(String ExpertFee2) { this.expertFee2 = ExpertFee2; }

    public void setHospital(String Hospital) { this.hospital = Hospital; }

    public void setId(String Id) { this.id = Id; }

    public void setId_(int id_) { this.id_ = id_; }

    public void setRemark(String Remark) { this.remark = Remark; }

    public void setWeekDay(String WeekDay) { this.weekDay = WeekDay; }

    public void setWorkDate(String WorkDate) { this.workDate = WorkDate; }

    public void setWorkStatus(String WorkStatus) { this.workStatus = WorkStatus; }

    public void setWorkType(String WorkType) { this.workType = WorkType; }
}
