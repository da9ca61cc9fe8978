/*
 * Wires the srl, rv and edtSearch fields of BasePullToRefreshListTitleActivity to views found by
 * id under the source view, and sets them back to null on unbind. It must be built on the UI
 * thread once the layout holding all three ids is in place.
 */
package com.soltebex.prototype.baselibrary.base.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.baselibrary.R;

public class BasePullToRefreshListTitleActivity_ViewBinding implements Unbinder {
  private BasePullToRefreshListTitleActivity target;

  @UiThread
  public BasePullToRefreshListTitleActivity_ViewBinding(BasePullToRefreshListTitleActivity target,
      View source) {
    this.target = target;

    // Fails with an exception that names the field if the id is missing or the view is of another
    // type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePullToRefreshListTitleActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.edtSearch = null;
  }
}
