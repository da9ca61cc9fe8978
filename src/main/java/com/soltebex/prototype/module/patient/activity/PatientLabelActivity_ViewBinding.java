/*
 * Binds PatientLabelActivity's tagFlowLayout field to the view with that id in source and clears
 * it on unbind.
 */
package com.soltebex.prototype.module.patient.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PatientLabelActivity_ViewBinding implements Unbinder {
    private PatientLabelActivity target;

    public PatientLabelActivity_ViewBinding(PatientLabelActivity target, View source) {
        this.target = target;
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        PatientLabelActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After unbinding, the activity no longer holds a reference to the flow layout.
        target.tagFlowLayout = null;
    }
}
