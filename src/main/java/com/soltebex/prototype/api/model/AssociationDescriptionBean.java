/*
 * Holds a single association description string behind a plain getter and setter that do no
 * checking or defaulting.
 */
package com.soltebex.prototype.api.model;

/**
 * 关联专家、自检项目描述
 */
public class AssociationDescriptionBean {
    /**
     * associationDesc : 关联自检项目描述
     */
    private String associationDesc;

    public String getAssociationDesc() {
        return associationDesc;
    }

    public void setAssociationDesc(String associationDesc) {
        this.associationDesc = associationDesc;
    }
}
