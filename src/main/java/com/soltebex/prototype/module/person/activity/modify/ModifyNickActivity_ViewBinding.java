/*
 * Binds ModifyNickActivity's nickname field to the EditText with ID etNick under source, throwing
 * if it is missing or not an EditText. unbind clears the field and throws on a second call.
 */
package com.soltebex.prototype.module.person.activity.modify;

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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNick = null;
    }
}
