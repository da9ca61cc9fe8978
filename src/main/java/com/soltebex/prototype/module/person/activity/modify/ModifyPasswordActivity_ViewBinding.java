/*
 * Wires ModifyPasswordActivity's three edit-text fields to views in the given layout and clears
 * them again on unbind.
 */
package com.soltebex.prototype.module.person.activity.modify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it to CleanableEditText; the quoted
    // field name goes into its error message if the view is missing.
    target.etOld = Utils.findRequiredViewAsType(source, R.id.etOld, "field 'etOld'", CleanableEditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.etNew, "field 'etNew'", CleanableEditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.etConfirm, "field 'etConfirm'", CleanableEditText.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // unbind may run once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOld = null;
    target.etNew = null;
    target.etConfirm = null;
  }
}
