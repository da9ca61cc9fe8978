/*
 * Binds ivClose, tvPublic and rvList of DrugHelperAddActivity from a layout view. A click on
 * ivClose calls onBackClick with no arguments, a click on tvPublic calls onViewClick with the
 * clicked view, and rvList is only assigned. unbind clears all three fields and detaches the two
 * listeners, and it throws if called a second time.
 */
package com.soltebex.prototype.module.tools.drughelper.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class DrugHelperAddActivity_ViewBinding implements Unbinder {
  private DrugHelperAddActivity target;

  /**
   * No view is kept for rvList because it gets no listener, so unbind has nothing to detach for
   * it.
   */
  private View viewIvClose, viewTvPublic;

  public DrugHelperAddActivity_ViewBinding(final DrugHelperAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onBackClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublic, "field 'tvPublic' and method 'onViewClick'");
    target.tvPublic = Utils.castView(view, R.id.tvPublic, "field 'tvPublic'", TextView.class);
    viewTvPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Lookup and cast happen in one call because this view needs no click handling.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DrugHelperAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvPublic = null;
    target.rvList = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvPublic.setOnClickListener(null);
    viewTvPublic = null;
  }
}
