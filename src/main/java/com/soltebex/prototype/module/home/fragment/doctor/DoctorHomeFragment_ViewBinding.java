/*
 * Wires a doctor home fragment to its layout: six views are found and stored in the fragment's
 * fields, and five clickable views each get a debounced listener that forwards the clicked view to
 * the single onViewClick handler, which must tell them apart by view. The binder keeps its own
 * references to the five clickable views so unbind can detach their listeners after clearing the
 * fragment's fields. Construction must come before unbind, and unbind succeeds only once.
 */
package com.soltebex.prototype.module.home.fragment.doctor;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.slider.SliderLayout;

public class DoctorHomeFragment_ViewBinding implements Unbinder {
  private DoctorHomeFragment target;

  /**
   * Held only so unbind can reach this view and remove its listener; the four fields below serve
   * the same role.
   */
  private View viewDoctorYjjc;

  private View viewDoctorXldt;

  private View viewDoctorLbgl;

  private View viewDoctorKcxx;

  private View viewDoctorArticleMore;

  public DoctorHomeFragment_ViewBinding(final DoctorHomeFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view in turn; each is copied into its own field right after
    // lookup.
    View view;
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    target.ivUnreadDot = Utils.findRequiredViewAsType(source, R.id.ivUnreadDot, "field 'ivUnreadDot'", ImageView.class);
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mSlider'", SliderLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.sv_doctor_home, "field 'nestedScrollView'", NestedScrollView.class);
    target.swDoctorHome = Utils.findRequiredViewAsType(source, R.id.sw_doctor_home, "field 'swDoctorHome'", SwipeRefreshLayout.class);
    target.rvDoctorArticle = Utils.findRequiredViewAsType(source, R.id.rv_doctor_article, "field 'rvDoctorArticle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_doctor_yjjc, "method 'onViewClick'");
    viewDoctorYjjc = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind clears
    // it; the debouncing base drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_xldt, "method 'onViewClick'");
    viewDoctorXldt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_lbgl, "method 'onViewClick'");
    viewDoctorLbgl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_kcxx, "method 'onViewClick'");
    viewDoctorKcxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_article_more, "method 'onViewClick'");
    viewDoctorArticleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorHomeFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.ivUnreadDot = null;
    target.mSlider = null;
    target.nestedScrollView = null;
    target.swDoctorHome = null;
    target.rvDoctorArticle = null;

    // Clearing listeners drops the anonymous listeners' hold on the fragment, even if the views
    // outlive it.
    viewDoctorYjjc.setOnClickListener(null);
    viewDoctorYjjc = null;
    viewDoctorXldt.setOnClickListener(null);
    viewDoctorXldt = null;
    viewDoctorLbgl.setOnClickListener(null);
    viewDoctorLbgl = null;
    viewDoctorKcxx.setOnClickListener(null);
    viewDoctorKcxx = null;
    viewDoctorArticleMore.setOnClickListener(null);
    viewDoctorArticleMore = null;
  }
}
