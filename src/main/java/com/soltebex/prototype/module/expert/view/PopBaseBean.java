/*
 * One row of the spinner popups: a name, an icon drawable and whether it is the chosen row.
 */
package com.soltebex.prototype.module.expert.view;

public class PopBaseBean {

    private String name;
    private int avatarRes;
    private boolean check;

    public PopBaseBean(String name, int avatarRes) {
        this.name = name;
        this.avatarRes = avatarRes;
    }

    public String getName() {
        return name;
    }

    public int getAvatarRes() {
        return avatarRes;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
