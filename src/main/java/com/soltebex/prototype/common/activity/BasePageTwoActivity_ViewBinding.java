/*
 * Assigns BasePageTwoActivity's common_stl tab strip and common_vp pager fields from the given
 * root, failing when a view is missing or has the wrong type. unbind nulls both fields and drops
 * the target reference.
 */
package com.soltebex.prototype.common.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class BasePageTwoActivity_ViewBinding implements Unbinder {
  private BasePageTwoActivity target;

  public BasePageTwoActivity_ViewBinding(BasePageTwoActivity target, View source) {
    this.target = target;

    target.commonStl = Utils.findRequiredViewAsType(source, R.id.common_stl, "field 'commonStl'", SlidingTabLayout.class);
    target.commonVp = Utils.findRequiredViewAsType(source, R.id.common_vp, "field 'commonVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BasePageTwoActivity target = this.target;
    // Unbinding is one-time: once target is cleared, a further call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonStl = null;
    target.commonVp = null;
  }
}
