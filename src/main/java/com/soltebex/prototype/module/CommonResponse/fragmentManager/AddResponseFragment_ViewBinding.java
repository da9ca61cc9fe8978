/*
 * Finds the fragment's EditText in a root view and stores it on the fragment; unbind clears it
 * again and may run only once.
 */
package com.soltebex.prototype.module.CommonResponse.fragmentManager;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class AddResponseFragment_ViewBinding implements Unbinder {
    private AddResponseFragment target;

    public AddResponseFragment_ViewBinding(AddResponseFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not an EditText.
        target.commonResponse = Utils.findRequiredViewAsType(source, R.id.commonResponse, "field 'commonResponse'", EditText.class);
    }

    @Override
    public void unbind() {
        AddResponseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the IllegalStateException above.
        this.target = null;

        target.commonResponse = null;
    }
}
