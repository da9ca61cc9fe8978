/*
 * Binds ScaleManagementActivity's flScaleManagement field: the constructor looks up the
 * FrameLayout in the given view, and unbind clears the field once.
 */
package com.soltebex.prototype.module.scale.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ScaleManagementActivity_ViewBinding implements Unbinder {

    private ScaleManagementActivity target;

    public ScaleManagementActivity_ViewBinding(ScaleManagementActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not a FrameLayout; the
        // quoted text names the field in that error.
        target.flScaleManagement = Utils.findRequiredViewAsType(view, R.id.fl_scale_management, "field 'flScaleManagement'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ScaleManagementActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.flScaleManagement = null;
    }
}
