/*
 * Holds one patient entry: a display name, a head URL, two string ids and a check flag. Each field
 * has a getter and setter and is stored exactly as given.
 */
package com.soltebex.prototype.module.patient.model;

public class V3PatientBean {
    /**
     * "comMemberId":"员工id",
     * "sickUserId":"患者id"
     */

    private String displayName;
    private String comMemberId;
    private String headUrl;
    private String sickUserId;
    /**
     * check is the only primitive field and starts false, while the string fields read null until
     * set.
     */
    private boolean check;

    public String getComMemberId() {
        return comMemberId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getSickUserId() {
        return sickUserId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setComMemberId(String comMemberId) {
        this.comMemberId = comMemberId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setSickUserId(String sickUserId) {
        this.sickUserId = sickUserId;
    }

    @Override
    public String toString() {
        // Prints every field, including check. A null string appears as the text null inside its
        // quotes.
        return "V3PatientBean{" +
                "displayName='" + displayName + '\'' +
                ", comMemberId='" + comMemberId + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", sickUserId='" + sickUserId + '\'' +
                ", check=" + check +
                '}';
    }
}
