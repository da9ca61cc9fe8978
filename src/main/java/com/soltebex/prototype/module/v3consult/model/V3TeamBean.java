/*
 * Team record that is read-only except for flag. ConsultTeamFragment flips flag on each tap of the
 * head row, and the field starts false.
 */
package com.soltebex.prototype.module.v3consult.model;

import java.util.List;

/**
 * A consultation team; intro is HTML. flag is the screens' own state.
 */
public class V3TeamBean {
    private int teamId;
    private String teamName;
    private String intro;
    /**
     * Stays null when the data has no members. The getter returns this same list.
     */
    private List<V3TeamMemberBean> list;
    private boolean flag;

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getIntro() {
        return intro;
    }

    public List<V3TeamMemberBean> getList() {
        return list;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
