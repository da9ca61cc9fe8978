/*
 * Holds one medication reminder as a row of the DrugHelper table, with each field mapped to a
 * column through the Column annotations. It is Serializable, so a whole reminder can be passed
 * along as one object. The public constants repeat some column names, so queries can name those
 * columns with the same strings the annotations use.
 */
package com.soltebex.prototype.common.db;

import com.soltebex.txutils.db.annotation.Column;
import com.soltebex.txutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 用药提醒    DrugHelperBean
 */

@Table(name = "DrugHelper")
public class DrugHelperBean implements Serializable {
    /**
     * These constants double as the annotation names for drugTag and action below, so the
     * annotation and any query built from the constant always agree on the column.
     */
    public static final String DRUG_TAG = "tag";
    public static final String DRUG_ACTION = "action";
    /**
     * This matches the literal "id" on the id field's annotation rather than being used there, so
     * renaming one without the other makes queries on DRUG_ID miss the key column.
     */
    public static final String DRUG_ID="id";
    /**
     * This is the primary key, as isId marks. Being an int, it reads 0 on a new instance until
     * setId is called.
     */
    @Column(name = "id",isId = true)
    private int id;
    @Column(name = DRUG_TAG)
    private String drugTag;
    @Column(name = DRUG_ACTION)
    private String action;
    @Column(name = "afterTimeValue")
    private int afterTimeValue;
    /**
     * Day, hour and minute are kept as Strings rather than numbers, so parsing and any range check
     * fall to whoever reads them.
     */
    @Column(name = "day")
    private String day;
    @Column(name = "hour")
    private String hour;
    @Column(name = "minute")
    private String minute;
    @Column(name = "uid")
    private String uid;
    @Column(name = "drugContent")
    private String drugContent;
    @Column(name = "drugTime")
    private String drugTime;

    public String getAction() {
        return action;
    }

    public int getAfterTimeValue() {
        return afterTimeValue;
    }


    public String getDay() {
        return day;
    }

    public String getDrugContent() {
        return drugContent;
    }

    public String getDrugTag() {
        return drugTag;
    }

    public String getDrugTime() {
        return drugTime;
    }

    public String getHour() {
        return hour;
    }

    public int getId() {
        return id;
    }

    public String getMinute() {
        return minute;
    }

    public String getUid() {
        return uid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAfterTimeValue(int afterTimeValue) {
        this.afterTimeValue = afterTimeValue;
    }


    public void setDay(String day) {
        this.day = day;
    }

    public void setDrugContent(String drugContent) {
        this.drugContent = drugContent;
    }

    public void setDrugTag(String drugTag) {
        this.drugTag = drugTag;
    }

    public void setDrugTime(String drugTime) {
        this.drugTime = drugTime;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Prints every column, with string fields in single quotes; a null string field prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "DrugHelperBean{" +
                "id=" + id +
                ", drugTag='" + drugTag + '\'' +
                ", action='" + action + '\'' +
                ", afterTimeValue=" + afterTimeValue +
                ", day='" + day + '\'' +
                ", hour='" + hour + '\'' +
                ", minute='" + minute + '\'' +
                ", uid='" + uid + '\'' +
                ", drugContent='" + drugContent + '\'' +
                ", drugTime='" + drugTime + '\'' +
                '}';
    }
}
