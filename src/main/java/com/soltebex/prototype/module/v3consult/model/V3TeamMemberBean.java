package com.soltebex.prototype.module.v3consult.model;

/**
 * A member of a consultation team.
 */
public class V3TeamMemberBean {
    private int expertId;
    private String name;
    private String headUrl;
    /** 1 for the team's leader */
    private int isTeamLeader;

    public int getExpertId() {
        return expertId;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getIsTeamLeader() {
        return isTeamLeader;
    }
}
