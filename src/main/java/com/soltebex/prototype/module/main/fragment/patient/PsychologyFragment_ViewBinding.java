/*
 * Finds the tab strip, the pager and the empty-state view of a PsychologyFragment by id and stores
 * them in its fields. unbind clears those fields once, and a second call throws.
 */
package com.soltebex.prototype.module.main.fragment.patient;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class PsychologyFragment_ViewBinding implements Unbinder {
  private PsychologyFragment target;

  public PsychologyFragment_ViewBinding(PsychologyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. A
    // layout change that breaks this fails at bind time.
    target.tlCate = Utils.findRequiredViewAsType(source, R.id.tlCate, "field 'tlCate'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    PsychologyFragment target = this.target;
    // this.target being null shows that unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCate = null;
    target.vp = null;
    target.ivEmpty = null;
  }
}
