/*
 * Fills TestActivity's tab layout and pager fields from the inflated view, throwing if either id
 * is missing or has the wrong type. unbind sets both fields back to null and throws if it is
 * called a second time, because target has already been cleared by then.
 */
package com.soltebex.prototype.module.patient.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.vpContent = null;
  }
}
