/*
 * Looks up the list and refresh layout of a QuestionCSJYFragment's view by id and stores them in
 * its fields, failing on a missing or wrongly typed view, and clears them again in unbind.
 */
package com.soltebex.prototype.module.questioin.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class QuestionCSJYFragment_ViewBinding implements Unbinder {
    private QuestionCSJYFragment target;

    public QuestionCSJYFragment_ViewBinding(QuestionCSJYFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", androidx.recyclerview.widget.RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QuestionCSJYFragment target = this.target;
        // Nulling this.target first makes a second unbind throw here rather than clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
