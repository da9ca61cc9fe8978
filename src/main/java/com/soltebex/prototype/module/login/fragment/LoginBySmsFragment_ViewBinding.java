/*
 * Stores the phone input, the code input and the code text view of a LoginBySmsFragment, all
 * looked up under the source view, and clears them on unbind. No click listeners are set, so
 * unbind has only fields to reset.
 */
package com.soltebex.prototype.module.login.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class LoginBySmsFragment_ViewBinding implements Unbinder {
  private LoginBySmsFragment target;

  public LoginBySmsFragment_ViewBinding(LoginBySmsFragment target, View source) {
    this.target = target;

    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", CleanableEditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", CleanableEditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginBySmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A fragment can outlive its view, so clearing these fields leaves it no stale view
    // references; the null check above rejects a second call.
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.tvCode = null;
  }
}
