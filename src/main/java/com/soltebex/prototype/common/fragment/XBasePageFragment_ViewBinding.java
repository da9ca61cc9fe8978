/*
 * Connects the srl and rv fields of a XBasePageFragment to views found by id in the source view,
 * and clears them again on unbind. Lookups use findRequiredViewAsType, so a missing or wrongly
 * typed view fails when binding rather than later.
 */
package com.soltebex.prototype.common.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class XBasePageFragment_ViewBinding implements Unbinder {
    private XBasePageFragment target;

    public XBasePageFragment_ViewBinding(XBasePageFragment target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        XBasePageFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call, so each binding can
        // be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views once they are no longer
        // in use.
        target.srl = null;
        target.rv = null;
    }
}
