/*
 * Filter entry that is filled through setters. companyId has no getter, so it cannot be read back
 * from this class.
 */
package com.soltebex.prototype.module.v3consult.model;

/**
 * A department entry of the employee list's filter.
 */
public class EmployeeListBean {
    private int companyId;
    /**
     * This id is an int, whereas EmployeeBean holds departmentId as a string.
     */
    private int departMentId;
    private String name;

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getDepartMentId() {
        return departMentId;
    }

    public void setDepartMentId(int departMentId) {
        this.departMentId = departMentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
