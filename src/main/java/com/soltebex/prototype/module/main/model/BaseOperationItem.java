/*
 * Holds the data for one operation entry: a main title, a subtitle, an icon resource id and an
 * action string, each with a plain getter and setter.
 */
package com.soltebex.prototype.module.main.model;

public class BaseOperationItem {


    /**
     * Leaves action null, so getAction returns null for items built here.
     */
    public BaseOperationItem(String mainTitle, String subTitle, int iconRes) {
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.iconRes = iconRes;


    }

    /**
     * Leaves subTitle null until setSubTitle is called.
     */
    public BaseOperationItem(String mainTitle, int iconRes, String action) {
        this.mainTitle = mainTitle;
        this.iconRes = iconRes;
        this.action = action;

    }

    private String mainTitle;
    private String subTitle;

    private int iconRes;
    private String action;

    public String getAction() {
        return action;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
