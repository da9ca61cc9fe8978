/*
 * Binds the activity's required RecyclerView from a source view at construction and clears that
 * reference in unbind, so the activity no longer holds the view after teardown.
 */
package com.soltebex.prototype.module.tools.map.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class AroundListActivity_ViewBinding implements Unbinder {
  private AroundListActivity target;

  public AroundListActivity_ViewBinding(AroundListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AroundListActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
