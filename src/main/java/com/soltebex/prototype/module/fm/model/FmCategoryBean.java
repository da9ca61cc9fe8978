package com.soltebex.prototype.module.fm.model;

/**
 * A radio category: its name and its icon.
 */
public class FmCategoryBean {
    private final String name;
    private final int resId;

    public FmCategoryBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
