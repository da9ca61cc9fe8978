/*
 * Binds a CommunityFragment to its layout with ButterKnife's Utils. The constructor finds seven
 * required views by id, stores them in the fragment's @BindView fields, and routes ivArrowShow
 * clicks through a debouncing listener to onPopWindowClick. unbind may run only once: it nulls the
 * fields and detaches that listener, and a second call throws.
 */
package com.soltebex.prototype.module.main.fragment.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.soltebex.prototype.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  private View viewIvArrowShow;

  /**
   * A missing id or a view of the wrong type makes Utils throw, naming the field in the message,
   * so every id here, tlCate included, must exist in the layout.
   */
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    target.tlCate = Utils.findRequiredViewAsType(source, R.id.tlCate, "field 'tlCate'", SegmentTabLayout.class);
    target.vpCate = Utils.findRequiredViewAsType(source, R.id.vpCate, "field 'vpCate'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    // ivArrowShow is fetched once as a plain View, cast for the field, and kept in viewIvArrowShow
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ivArrowShow, "field 'ivArrowShow' and method 'onPopWindowClick'");
    target.ivArrowShow = Utils.castView(view, R.id.ivArrowShow, "field 'ivArrowShow'", ImageView.class);
    viewIvArrowShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPopWindowClick(v);
      }
    });
    target.ivArrowShowRoot = Utils.findRequiredViewAsType(source, R.id.ivArrowShowRoot, "field 'ivArrowShowRoot'", LinearLayout.class);
    target.hostroot = Utils.findRequiredViewAsType(source, R.id.hostroot, "field 'hostroot'", LinearLayout.class);
    target.hoster = Utils.findRequiredViewAsType(source, R.id.hoster, "field 'hoster'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are cleared, so a repeated unbind fails at the check.
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCate = null;
    target.vpCate = null;
    target.tabLayout = null;
    target.ivArrowShow = null;
    target.ivArrowShowRoot = null;
    target.hostroot = null;
    target.hoster = null;

    viewIvArrowShow.setOnClickListener(null);
    viewIvArrowShow = null;
  }
}
