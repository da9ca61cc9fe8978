/*
 * Binds the etPhone field of ModifyPhoneSimpleActivity from a view tree and clears it again. The
 * constructor fails if etPhone is missing from the layout. unbind nulls target first, so a second
 * call throws IllegalStateException instead of touching the activity again.
 */
package com.soltebex.prototype.module.person.activity.modify;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ModifyPhoneSimpleActivity_ViewBinding implements Unbinder {
    private ModifyPhoneSimpleActivity target;

    public ModifyPhoneSimpleActivity_ViewBinding(ModifyPhoneSimpleActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    }

    @Override
    public void unbind() {
        ModifyPhoneSimpleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
    }
}
