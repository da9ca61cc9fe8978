/*
 * Attaches a LoginActivity to its layout. The two input fields, the login button and the register
 * text are stored on the activity. Four views, two of which have no field, send their clicks to
 * the single onClickEvent handler. Each listener captures the activity, so unbind detaches every
 * listener as well as clearing the fields, and it fails if called twice.
 */
package com.soltebex.prototype.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLogin;

  private View viewTvRegister;

  /**
   * Only the binding keeps ll_content and tvSwitch, because the activity has no fields for them;
   * unbind needs these references to detach their listeners.
   */
  private View viewLlContent;

  private View viewTvSwitch;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edtUserId, "field 'edtUserId'", CleanableEditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClickEvent'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // Clicks pass through ButterKnife's debouncing listener. It drops a click on any such view
    // until the main thread has run the re-enable posted by the previous click, so a fast double
    // tap on login fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views share this handler, so it can tell them apart only by the view v it
        // receives.
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClickEvent'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClickEvent'");
    viewLlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSwitch, "method 'onClickEvent'");
    viewTvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserId = null;
    target.edtPwd = null;
    target.btnLogin = null;
    target.tvRegister = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewLlContent.setOnClickListener(null);
    viewLlContent = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
  }
}
