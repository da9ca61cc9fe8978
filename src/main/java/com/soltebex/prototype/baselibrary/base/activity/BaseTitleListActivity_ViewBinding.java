/*
 * Wires the srl and rv fields of BaseTitleListActivity to views found by id under the source view,
 * and sets them back to null on unbind. The ids come from the list layout, so a subclass that
 * changes the layout must keep both ids.
 */
package com.soltebex.prototype.baselibrary.base.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.baselibrary.R;

public class BaseTitleListActivity_ViewBinding implements Unbinder {
  private BaseTitleListActivity target;

  @UiThread
  public BaseTitleListActivity_ViewBinding(BaseTitleListActivity target, View source) {
    this.target = target;

    // Throws, naming field 'srl', if the view is missing or of another type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleListActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
