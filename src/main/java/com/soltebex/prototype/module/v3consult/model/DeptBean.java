package com.soltebex.prototype.module.v3consult.model;

/**
 * A department of a company.
 */
public class DeptBean {
    private String departmentName;

    public String getDepartmentName() {
        return departmentName;
    }
}
