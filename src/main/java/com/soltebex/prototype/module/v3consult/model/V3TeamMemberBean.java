package com.soltebex.prototype.module.v3consult.model;

/**
 * A member of a consultation team.
 */
public class V3TeamMemberBean {
    private int expertId;

    public int getExpertId() {
        return expertId;
    }
}
