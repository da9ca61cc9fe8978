/*
 * Attaches the activity's rvGrid field to the view with id rvGrid in the given root, failing if it
 * is missing or of the wrong type, and nulls the field on unbind.
 */
package com.soltebex.prototype.module.fm.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class FmCategoryActivity_ViewBinding implements Unbinder {
    private FmCategoryActivity target;

    public FmCategoryActivity_ViewBinding(FmCategoryActivity target, View source) {
        this.target = target;

        target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rvGrid, "field 'rvGrid'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FmCategoryActivity target = this.target;
        // target serves as the bound flag, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGrid = null;
    }
}
