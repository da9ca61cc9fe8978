/*
 * One patient row of the questionnaire picker. checked is an ordinary, non-transient field, so a
 * serialized copy keeps the picker's choice. Every other field has a getter only.
 */
package com.soltebex.prototype.api.model;

import java.io.Serializable;

/**
 * A patient a doctor may send questionnaires to; checked is the picker's state.
 */
public class PatientBean implements Serializable {
    private String sckId;
    private String loginName;
    private String nickName;
    private String displayName;
    private String headUrl;
    /**
     * checked starts false on every new object, and setChecked is the only way to change it.
     */
    private boolean checked;

    public String getSckId() {
        return sckId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
