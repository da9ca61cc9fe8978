/*
 * Binds a BaseLoginListTitleActivity to its list layout by storing its SwipeRefreshLayout and
 * RecyclerView, both of which must be present. unbind drops the references so the activity stops
 * holding the views.
 */
package com.soltebex.prototype.module.login.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class BaseLoginListTitleActivity_ViewBinding implements Unbinder {
  private BaseLoginListTitleActivity target;

  public BaseLoginListTitleActivity_ViewBinding(BaseLoginListTitleActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseLoginListTitleActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
