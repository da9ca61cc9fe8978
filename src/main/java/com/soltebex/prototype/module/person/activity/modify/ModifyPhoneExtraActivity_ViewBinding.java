/*
 * Assigns ModifyPhoneExtraActivity's two EditText fields from views found by id in the given
 * layout and clears them on unbind.
 */
package com.soltebex.prototype.module.person.activity.modify;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ModifyPhoneExtraActivity_ViewBinding implements Unbinder {
  private ModifyPhoneExtraActivity target;

  public ModifyPhoneExtraActivity_ViewBinding(ModifyPhoneExtraActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneExtraActivity target = this.target;
    // unbind may run once; a second call throws because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
  }
}
