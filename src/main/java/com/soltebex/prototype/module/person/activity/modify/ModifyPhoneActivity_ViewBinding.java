/*
 * Assigns ModifyPhoneActivity's five view fields from the given layout by id and clears them again
 * on unbind.
 */
package com.soltebex.prototype.module.person.activity.modify;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, CleanableEditText, TextView or Button; a
    // missing id fails with the quoted field name in the message.
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", CleanableEditText.class);
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'cetCode'", CleanableEditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // unbind may run once; the first call nulls target, so a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetPhone = null;
    target.cetCode = null;
    target.tvCode = null;
    target.tvTip = null;
    target.btnCommit = null;
  }
}
