/*
 * Looks up by id the tab strip, pager and empty view that PsychologyFragment uses in the inflated
 * layout, assigns them to its fields, and clears those fields again on unbind.
 */
package com.soltebex.prototype.module.home.fragment.patient;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class PsychologyFragment_ViewBinding implements Unbinder {
  private PsychologyFragment target;

  public PsychologyFragment_ViewBinding(PsychologyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.tlCate = Utils.findRequiredViewAsType(source, R.id.tlCate, "field 'tlCate'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    PsychologyFragment target = this.target;
    // The target reference is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCate = null;
    target.vp = null;
    target.ivEmpty = null;
  }
}
