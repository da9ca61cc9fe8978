/*
 * Holds one drug entry of a medication reminder as a row of the DrugHelperItem table. Entries are
 * grouped by an int parentId column, and the PARENT_ID constant gives callers that column's name
 * for selecting a group.
 */
package com.soltebex.prototype.common.db;

import com.soltebex.txutils.db.annotation.Column;
import com.soltebex.txutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 用药提醒：药品信息   DrugHelperItemBean
 */
@Table(name = "DrugHelperItem")
public class DrugHelperItemBean implements Serializable {
    /**
     * This is the same string as the parentId annotation name, so a query built with it always
     * targets that column.
     */
    public static final String PARENT_ID = "parentId";
    /**
     * This is the primary key, as isId marks; it reads 0 until setId is called.
     */
    @Column(name = "id",isId = true)
    private int id;
    @Column(name = PARENT_ID)
    private int parentId;
    @Column(name = "drugName")
    private String drugName;
    /**
     * The drug number is stored as free text, and no numeric check is made here.
     */
    @Column(name = "drugNumber")
    private String drugNumber;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugNumber() {
        return drugNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugNumber(String drugNumber) {
        this.drugNumber = drugNumber;
    }

    @Override
    public String toString() {
        return "DrugHelperItemBean{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", drugName='" + drugName + '\'' +
                ", drugNumber='" + drugNumber + '\'' +
                '}';
    }
}
