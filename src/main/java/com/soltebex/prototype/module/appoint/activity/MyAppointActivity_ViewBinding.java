/*
 * Binds ctlTitle to the ctl_title view and fails in the constructor if that view is missing or is
 * not a CommonTabLayout. unbind clears the field and throws if it is called a second time.
 */
package com.soltebex.prototype.module.appoint.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.soltebex.prototype.R;

public class MyAppointActivity_ViewBinding implements Unbinder {
  private MyAppointActivity target;

  public MyAppointActivity_ViewBinding(MyAppointActivity target, View source) {
    this.target = target;

    target.ctlTitle = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'ctlTitle'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MyAppointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTitle = null;
  }
}
