/*
 * Looks up the swipe-refresh container and the RecyclerView under the source view and stores them
 * on a BaseCertListTitleActivity. A missing view or a wrong type throws during construction.
 */
package com.soltebex.prototype.module.login.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class BaseCertListTitleActivity_ViewBinding implements Unbinder {
  private BaseCertListTitleActivity target;

  public BaseCertListTitleActivity_ViewBinding(BaseCertListTitleActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseCertListTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of clearing the fields again.
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
