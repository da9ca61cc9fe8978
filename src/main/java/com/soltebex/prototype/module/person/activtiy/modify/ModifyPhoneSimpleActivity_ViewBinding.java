/*
 * Connects ModifyPhoneSimpleActivity's etPhone field to the EditText with id etPhone in the given
 * root view. unbind clears that field and drops the activity reference.
 */
package com.soltebex.prototype.module.person.activtiy.modify;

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
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
    }
}
