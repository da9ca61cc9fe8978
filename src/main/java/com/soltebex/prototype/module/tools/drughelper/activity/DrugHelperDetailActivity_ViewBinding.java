/*
 * Binds the detail activity's rvList from the source view by id and clears it again on unbind.
 * unbind may run only once; a second call throws IllegalStateException because the target
 * reference is already null.
 */
package com.soltebex.prototype.module.tools.drughelper.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class DrugHelperDetailActivity_ViewBinding implements Unbinder {
    private DrugHelperDetailActivity target;

    public DrugHelperDetailActivity_ViewBinding(DrugHelperDetailActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DrugHelperDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
