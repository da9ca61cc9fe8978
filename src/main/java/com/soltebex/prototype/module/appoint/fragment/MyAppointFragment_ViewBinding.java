/*
 * Binds MyAppointFragment's srl and rv fields to the views with ids R.id.srl and R.id.rv inside
 * the given root, and unbind sets both back to null.
 */
package com.soltebex.prototype.module.appoint.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class MyAppointFragment_ViewBinding implements Unbinder {
  private MyAppointFragment target;

  public MyAppointFragment_ViewBinding(MyAppointFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAppointFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
