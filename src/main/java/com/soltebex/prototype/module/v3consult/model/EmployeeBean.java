/*
 * Read-only employee record whose private fields can only be filled by reflection. id_ and
 * companyId are ints, while departmentId and sex are strings.
 */
package com.soltebex.prototype.module.v3consult.model;

/**
 * An employee of a company; sex is "0" or "1".
 */
public class EmployeeBean {
    private int id_;
    private String name;
    /**
     * Kept as a string, so it must be compared with equals against "0" or "1", not as a number.
     */
    private String sex;
    private String headUrl;
    private String departmentId;
    private String departmentName;
    private String mobileNO;
    private int companyId;

    public int getId_() {
        return id_;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getMobileNO() {
        return mobileNO;
    }

    public int getCompanyId() {
        return companyId;
    }
}
