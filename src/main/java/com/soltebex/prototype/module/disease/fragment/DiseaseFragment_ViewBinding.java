/*
 * Binds DiseaseFragment's tagFlowLayout field to the view with that id, failing at bind time if
 * the view is absent or has another class. unbind clears the field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.soltebex.prototype.module.disease.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DiseaseFragment_ViewBinding implements Unbinder {
    private DiseaseFragment target;

    public DiseaseFragment_ViewBinding(DiseaseFragment target, View source) {
        this.target = target;

        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        DiseaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagFlowLayout = null;
    }
}
