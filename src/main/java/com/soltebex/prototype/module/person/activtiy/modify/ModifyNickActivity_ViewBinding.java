/*
 * Butter Knife view binding for ModifyNickActivity: the constructor finds the required etNick view
 * in the source and assigns it to the target, and unbind clears it.
 */
package com.soltebex.prototype.module.person.activtiy.modify;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ModifyNickActivity_ViewBinding implements Unbinder {
    private ModifyNickActivity target;

    public ModifyNickActivity_ViewBinding(ModifyNickActivity target, View source) {
        this.target = target;
        target.etNick = Utils.findRequiredViewAsType(source, R.id.etNick, "field 'etNick'", EditText.class);
    }

    @Override
    public void unbind() {
        ModifyNickActivity target = this.target;
        // Unbind works once; a second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNick = null;
    }
}
