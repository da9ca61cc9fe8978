/*
 * Fragment base that wraps the subclass layout from getLayoutId in a ToolbarContainer and keeps
 * the container as rootView. It then passes the toolbar to initToolbar before installing it as the
 * activity's support action bar.
 */
package com.soltebex.prototype.baselibrary.base.toolbar;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;

/**
 * 带ToolBar的fragment
 */
public abstract class AbstractToolBarFragment extends BaseFragment {

    protected Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ToolbarContainer toolbarContainer = new ToolbarContainer(getActivity(), getLayoutId());
        rootView = toolbarContainer.getContainer();
        toolbar = toolbarContainer.getToolbar();
        initToolbar(toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        return rootView;
    }

    /**
     * Default clears both relative content insets; an override drops this unless it calls super.
     */
    public void initToolbar(Toolbar toolbar) {
        toolbar.setContentInsetsRelative(0, 0);
    }
}
