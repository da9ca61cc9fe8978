/*
 * Binds the tab strip and pager of a V3ConsultFragment. The field names differ from the layout
 * ids: tlCate uses stlConsult and vp uses vpConsult. unbind clears both fields once, and a second
 * call throws.
 */
package com.soltebex.prototype.module.main.fragment.patient;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;

public class V3ConsultFragment_ViewBinding implements Unbinder {
  private V3ConsultFragment target;

  public V3ConsultFragment_ViewBinding(V3ConsultFragment target, View source) {
    this.target = target;

    // The lookup uses the id stlConsult but the description names the field tlCate. A missing-view
    // error therefore names the field, not the id.
    target.tlCate = Utils.findRequiredViewAsType(source, R.id.stlConsult, "field 'tlCate'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vpConsult, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    V3ConsultFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCate = null;
    target.vp = null;
  }
}
