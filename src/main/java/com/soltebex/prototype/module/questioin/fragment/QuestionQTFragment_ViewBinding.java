/*
 * Binds the list and refresh layout of a QuestionQTFragment's view into its fields by id, failing
 * on a missing or wrongly typed view, and nulls them again in unbind.
 */
package com.soltebex.prototype.module.questioin.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class QuestionQTFragment_ViewBinding implements Unbinder {
    private QuestionQTFragment target;

    public QuestionQTFragment_ViewBinding(QuestionQTFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", androidx.recyclerview.widget.RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QuestionQTFragment target = this.target;
        // this.target is cleared before the fields, so any later unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
