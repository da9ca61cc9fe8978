/*
 * Wraps every layout set by resource id in a ToolbarContainer and makes its toolbar the action
 * bar.
 */
package com.soltebex.prototype.baselibrary.base.toolbar;

import androidx.appcompat.widget.Toolbar;

import com.soltebex.prototype.baselibrary.base.activity.BaseActivity;

/**
 * A screen whose layout sits below a toolbar that serves as its action bar.
 */
public abstract class AbstractToolBarActivity extends BaseActivity {

    protected Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        ToolbarContainer toolbarContainer = new ToolbarContainer(this, layoutResID);
        toolbar = toolbarContainer.getToolbar();
        setContentView(toolbarContainer.getContainer());
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden, so only what initToolbar and subclasses place in
        // the toolbar shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initToolbar(toolbar);
    }

    public void initToolbar(Toolbar toolbar) {
        // Zero insets let toolbar content start at the edge.
        toolbar.setContentInsetsRelative(0, 0);
    }
}
