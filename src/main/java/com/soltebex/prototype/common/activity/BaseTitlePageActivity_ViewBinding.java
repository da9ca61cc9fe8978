/*
 * Fills BaseTitlePageActivity's refresh layout, list and search box fields from the views with ids
 * srl, rv and edtSearch under the given root, failing when any is missing or of another type.
 * unbind nulls the same three fields, which is why the refresh callbacks check srl for null before
 * using it.
 */
package com.soltebex.prototype.common.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class BaseTitlePageActivity_ViewBinding implements Unbinder {
  private BaseTitlePageActivity target;

  public BaseTitlePageActivity_ViewBinding(BaseTitlePageActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", CleanableEditText.class);
  }

  @Override
  public void unbind() {
    BaseTitlePageActivity target = this.target;
    // Guards against unbinding twice: the first call clears target, so the second throws instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.edtSearch = null;
  }
}
