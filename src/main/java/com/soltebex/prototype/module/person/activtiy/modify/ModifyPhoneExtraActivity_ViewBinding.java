// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.person.activtiy.modify;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ModifyPhoneExtraActivity's etName and etPhone inputs from the layout and sets them back to
 * null on unbind, so the activity must not read them after unbinding.
 */
public class ModifyPhoneExtraActivity_ViewBinding implements Unbinder {
  private ModifyPhoneExtraActivity target;

  @UiThread
  public ModifyPhoneExtraActivity_ViewBinding(ModifyPhoneExtraActivity target) {
    // The root is the window's decor view; call this only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneExtraActivity_ViewBinding(ModifyPhoneExtraActivity target, View source) {
    this.target = target;

    // Both ids must exist in the layout as EditText views, or binding stops with an error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneExtraActivity target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
  }
}
