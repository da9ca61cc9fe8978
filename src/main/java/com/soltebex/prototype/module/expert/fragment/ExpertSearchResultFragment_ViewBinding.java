/*
 * Attaches the fragment's rvList field to the view with id rvList in the given root, failing if it
 * is missing or of the wrong type, and clears the field again on unbind. unbind may run only once.
 */
package com.soltebex.prototype.module.expert.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ExpertSearchResultFragment_ViewBinding implements Unbinder {
    private ExpertSearchResultFragment target;

    public ExpertSearchResultFragment_ViewBinding(ExpertSearchResultFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExpertSearchResultFragment target = this.target;
        // target serves as the bound flag, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
