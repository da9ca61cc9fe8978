/*
 * Connects LoginByIdFragment's two edit fields to its layout by id when constructed, and fails if
 * either is missing or is not a CleanableEditText. unbind clears both fields, and a second unbind
 * throws because target is nulled on the first call.
 */
package com.soltebex.prototype.module.login.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class LoginByIdFragment_ViewBinding implements Unbinder {
  private LoginByIdFragment target;

  public LoginByIdFragment_ViewBinding(LoginByIdFragment target, View source) {
    this.target = target;

    target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edtUserId, "field 'edtUserId'", CleanableEditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", CleanableEditText.class);
  }

  @Override
  public void unbind() {
    LoginByIdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the check above trips on any repeated call.
    this.target = null;

    target.edtUserId = null;
    target.edtPwd = null;
  }
}
