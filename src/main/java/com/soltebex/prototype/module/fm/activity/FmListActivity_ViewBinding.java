/*
 * Attaches the activity's rvList field to the view with id rvList in the given root, failing if it
 * is missing or of the wrong type, and nulls the field on unbind.
 */
package com.soltebex.prototype.module.fm.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class FmListActivity_ViewBinding implements Unbinder {
    private FmListActivity target;

    public FmListActivity_ViewBinding(FmListActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FmListActivity target = this.target;
        // target serves as the bound flag, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
