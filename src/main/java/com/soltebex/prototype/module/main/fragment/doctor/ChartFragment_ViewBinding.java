/*
 * Binds ChartFragment's tlCate, vpContent and content fields from the inflated layout and clears
 * them in unbind. Each lookup fails if its id is missing or the view has the wrong type. unbind
 * nulls target on its first call, so a second call throws IllegalStateException.
 */
package com.soltebex.prototype.module.main.fragment.doctor;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.main.View.TouchContorllerLinearLayout;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    target.tlCate = Utils.findRequiredViewAsType(source, R.id.tlCate, "field 'tlCate'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TouchContorllerLinearLayout.class);
  }

  @Override
  public void unbind() {
    ChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCate = null;
    target.vpContent = null;
    target.content = null;
  }
}
