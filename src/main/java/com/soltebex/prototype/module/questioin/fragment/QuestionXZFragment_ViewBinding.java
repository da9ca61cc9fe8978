/*
 * Finds the list and refresh layout of a QuestionXZFragment's view by id and stores them in its
 * fields, failing on a missing or wrongly typed view; unbind nulls them again.
 */
package com.soltebex.prototype.module.questioin.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class QuestionXZFragment_ViewBinding implements Unbinder {
    private QuestionXZFragment target;

    public QuestionXZFragment_ViewBinding(QuestionXZFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", androidx.recyclerview.widget.RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QuestionXZFragment target = this.target;
        // Clearing this.target before the fields makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
