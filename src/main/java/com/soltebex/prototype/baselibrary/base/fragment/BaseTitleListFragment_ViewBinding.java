/*
 * Attaches BaseTitleListFragment's srl and rv fields to the views with ids srl and rv in the given
 * root view, and fails if either is missing or has the wrong type. unbind sets both fields to null
 * and is allowed once. Calling it again throws IllegalStateException.
 */
package com.soltebex.prototype.baselibrary.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.baselibrary.R;

public class BaseTitleListFragment_ViewBinding implements Unbinder {
    private BaseTitleListFragment target;

    public BaseTitleListFragment_ViewBinding(BaseTitleListFragment target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseTitleListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // srl is null from here on, which the fragment's completion callback checks before using
        // it.
        target.srl = null;
        target.rv = null;
    }
}
