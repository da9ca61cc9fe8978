/*
 * Butter Knife view binding for ModifyAgeActivity: the constructor finds the required etAge view
 * in the source and assigns it to the target, and unbind clears it.
 */
package com.soltebex.prototype.module.person.activtiy.modify;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ModifyAgeActivity_ViewBinding implements Unbinder {
    private ModifyAgeActivity target;

    public ModifyAgeActivity_ViewBinding(ModifyAgeActivity target, View source) {
        this.target = target;
        target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", EditText.class);
    }

    @Override
    public void unbind() {
        ModifyAgeActivity target = this.target;
        // Unbind works once; a second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAge = null;
    }
}
