/*
 * Binds the doctor home fragment's views to its fields and routes six clickable views to its one
 * onViewClick handler. All of this happens in the constructor, against the inflated layout root.
 * Each clickable view is kept in a private field so that unbind can later detach its listener.
 * unbind may run only once, and it clears both the fragment's fields and these references.
 */
package com.soltebex.prototype.module.main.fragment.doctor;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.slider.SliderLayout;

public class DoctorHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private DoctorHomeFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment receives the same view through its
   * tvMsg field.
   */
  private View msgView;

  private View yjjcView;

  private View xldtView;

  private View lbglView;

  private View hotActivityView;

  private View articleMoreView;

  /**
   * Every lookup is required, so a layout that lacks one of these ids, or holds another view type
   * there, makes construction throw instead of leaving a null field. The description strings only
   * feed that exception message.
   */
  public DoctorHomeFragment_ViewBinding(final DoctorHomeFragment target, View source) {
    this.target = target;

    target.mSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mSlider'", SliderLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.sv_doctor_home, "field 'nestedScrollView'", NestedScrollView.class);
    target.swDoctorHome = Utils.findRequiredViewAsType(source, R.id.sw_doctor_home, "field 'swDoctorHome'", SwipeRefreshLayout.class);
    target.rvDoctorArticle = Utils.findRequiredViewAsType(source, R.id.rv_doctor_article, "field 'rvDoctorArticle'", RecyclerView.class);
    View view;
    // One lookup serves both the tvMsg field and the click binding, so castView checks the type of
    // the view already found instead of searching again.
    view = Utils.findRequiredView(source, R.id.v3_home_tv_msg, "field 'tvMsg' and method 'onViewClick'");
    target.tvMsg = Utils.castView(view, R.id.v3_home_tv_msg, "field 'tvMsg'", TextView.class);
    msgView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap reaches onViewClick once. All six views share that
    // handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_yjjc, "method 'onViewClick'");
    yjjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_xldt, "method 'onViewClick'");
    xldtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_lbgl, "method 'onViewClick'");
    lbglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_home_hot_activity, "method 'onViewClick'");
    hotActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_article_more, "method 'onViewClick'");
    articleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorHomeFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlider = null;
    target.nestedScrollView = null;
    target.swDoctorHome = null;
    target.rvDoctorArticle = null;
    target.tvMsg = null;

    // Removing the listener drops the anonymous class, which captures the fragment, from the view.
    msgView.setOnClickListener(null);
    msgView = null;
    yjjcView.setOnClickListener(null);
    yjjcView = null;
    xldtView.setOnClickListener(null);
    xldtView = null;
    lbglView.setOnClickListener(null);
    lbglView = null;
    hotActivityView.setOnClickListener(null);
    hotActivityView = null;
    articleMoreView.setOnClickListener(null);
    articleMoreView = null;
  }
}
