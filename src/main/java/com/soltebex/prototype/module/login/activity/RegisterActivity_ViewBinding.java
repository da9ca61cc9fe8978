/*
 * Connects RegisterActivity to its layout. The constructor finds each required view in source by
 * id, stores it in the activity's field, and attaches debounced click listeners to tvLogin and
 * ll_content, both of which forward to onClickEvent. unbind is the counterpart: it nulls those
 * fields, removes both listeners, and throws if it is called a second time.
 */
package com.soltebex.prototype.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the click listener; this is the same view that is stored in
   * target.tvLogin.
   */
  private View loginView;
  /**
   * ll_content has no field on the activity, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View contentView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type makes binding fail with an exception naming the
    // field given in the description string.
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", CleanableEditText.class);
    target.edtPwdNew = Utils.findRequiredViewAsType(source, R.id.edtPwdNew, "field 'edtPwdNew'", CleanableEditText.class);
    target.edtPwdConfirm = Utils.findRequiredViewAsType(source, R.id.edtPwdConfirm, "field 'edtPwdConfirm'", CleanableEditText.class);
    target.ivToggleNew = Utils.findRequiredViewAsType(source, R.id.ivToggleNew, "field 'ivToggleNew'", ImageView.class);
    target.ivToggleConfirm = Utils.findRequiredViewAsType(source, R.id.ivToggleConfirm, "field 'ivToggleConfirm'", ImageView.class);
    // Looked up once as a plain View so the same instance can be cast into the field and also
    // serve as the click source.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClickEvent'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    loginView = view;
    // The debounced listener filters repeated clicks on the view before they reach onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
    // Only a click handler is bound here, so a missing ll_content fails binding just like a
    // missing field.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClickEvent'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;
    target.edtPwdNew = null;
    target.edtPwdConfirm = null;
    target.ivToggleNew = null;
    target.ivToggleConfirm = null;
    target.tvLogin = null;
    target.btnRegister = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
