/*
 * Looks up the tab strip and pager in a fragment's root view and stores them in the fragment's
 * fields; unbind later nulls those fields and may run only once.
 */
package com.soltebex.prototype.module.home.fragment.doctor;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type.
    target.tlCate = Utils.findRequiredViewAsType(source, R.id.tlCate, "field 'tlCate'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCate = null;
    target.vpContent = null;
  }
}
