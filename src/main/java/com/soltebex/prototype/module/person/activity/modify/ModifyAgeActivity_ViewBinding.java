/*
 * Binds ModifyAgeActivity's age field to the EditText with ID etAge under source, throwing if it
 * is missing or not an EditText. unbind clears the field and throws if the bindings were already
 * cleared.
 */
package com.soltebex.prototype.module.person.activity.modify;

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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAge = null;
    }
}
