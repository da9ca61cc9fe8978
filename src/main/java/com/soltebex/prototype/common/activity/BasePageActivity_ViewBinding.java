/*
 * Connects BasePageActivity's tab strip and pager fields to the views with ids common_stl and
 * common_vp under the given root, failing if either is missing or of another type. unbind later
 * clears those fields again.
 */
package com.soltebex.prototype.common.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class BasePageActivity_ViewBinding implements Unbinder {
  private BasePageActivity target;

  public BasePageActivity_ViewBinding(BasePageActivity target, View source) {
    this.target = target;

    target.commonStl = Utils.findRequiredViewAsType(source, R.id.common_stl, "field 'commonStl'", SlidingTabLayout.class);
    target.commonVp = Utils.findRequiredViewAsType(source, R.id.common_vp, "field 'commonVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BasePageActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonStl = null;
    target.commonVp = null;
  }
}
