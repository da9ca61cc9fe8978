/*
 * Renames BaseTitleFragment's hooks: getTitle supplies the centred title, configTitleBar sets
 * which titles show, and getMainTitle returns the left title view.
 */
package com.soltebex.prototype.baselibrary.base.fragment;

import android.widget.TextView;

/**
 * BaseTitleFragment under the names the v3 tabs use.
 */
public abstract class BaseFragment2 extends BaseTitleFragment {

    protected abstract String getTitle();

    @Override
    protected String getTitleText() {
        return getTitle();
    }

    protected void configTitleBar(boolean centerTitle, boolean leftTitle) {
        setTitleMode(centerTitle, leftTitle);
    }

    protected TextView getMainTitle() {
        return getLeftTitleView();
    }
}
