/*
 * Binds CommunityFragmentDoctor's six view fields from the inflated layout and routes clicks on
 * ivArrowShow to onPopWindowClick. Every lookup fails if its id is missing or the view has the
 * wrong type. The clicked view is also kept in viewIvArrowShow, so unbind can detach its listener
 * after the fields are nulled. unbind clears target on its first call, so a second call throws
 * IllegalStateException.
 */
package com.soltebex.prototype.module.main.fragment.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.soltebex.prototype.R;

public class CommunityFragmentDoctor_ViewBinding implements Unbinder {
  private CommunityFragmentDoctor target;

  /**
   * Holds the view that has the click listener, because target.ivArrowShow is already null by the
   * time unbind detaches the listener.
   */
  private View viewIvArrowShow;

  public CommunityFragmentDoctor_ViewBinding(final CommunityFragmentDoctor target, View source) {
    this.target = target;

    View view;
    target.vpCommunityDoctor = Utils.findRequiredViewAsType(source, R.id.vp_community_doctor, "field 'vpCommunityDoctor'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    // A single lookup serves both the ivArrowShow field and the click binding.
    view = Utils.findRequiredView(source, R.id.ivArrowShow, "field 'ivArrowShow' and method 'onPopWindowClick'");
    target.ivArrowShow = Utils.castView(view, R.id.ivArrowShow, "field 'ivArrowShow'", ImageView.class);
    viewIvArrowShow = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onPopWindowClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPopWindowClick(clicked);
      }
    });
    target.ivArrowShowRoot = Utils.findRequiredViewAsType(source, R.id.ivArrowShowRoot, "field 'ivArrowShowRoot'", LinearLayout.class);
    target.hostroot = Utils.findRequiredViewAsType(source, R.id.hostroot, "field 'hostroot'", LinearLayout.class);
    target.hoster = Utils.findRequiredViewAsType(source, R.id.hoster, "field 'hoster'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityFragmentDoctor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpCommunityDoctor = null;
    target.tabLayout = null;
    target.ivArrowShow = null;
    target.ivArrowShowRoot = null;
    target.hostroot = null;
    target.hoster = null;

    // Detaching the listener stops a click after unbind from calling into the fragment.
    viewIvArrowShow.setOnClickListener(null);
    viewIvArrowShow = null;
  }
}
