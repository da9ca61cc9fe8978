/*
 * Butter Knife binding that finds the three password fields in the source view and stores them in
 * ModifyPasswordActivity. unbind() nulls those fields once and throws IllegalStateException if
 * called again.
 */
package com.soltebex.prototype.module.person.activtiy.modify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity activity;

    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // CleanableEditText.
        activity.etOld = Utils.findRequiredViewAsType(source, R.id.etOld, "field 'etOld'", CleanableEditText.class);
        activity.etNew = Utils.findRequiredViewAsType(source, R.id.etNew, "field 'etNew'", CleanableEditText.class);
        activity.etConfirm = Utils.findRequiredViewAsType(source, R.id.etConfirm, "field 'etConfirm'", CleanableEditText.class);
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.etOld = null;
        activity.etNew = null;
        activity.etConfirm = null;
    }
}
