/*
 * Connects DiseaseActivity's five view fields and six clickable views to the inflated layout. Each
 * clickable view gets a DebouncingOnClickListener that forwards to onViewClicked, which switches
 * on the view id. The six views are also kept here so unbind() can remove their listeners after
 * nulling the activity's fields; a second unbind() throws.
 */
package com.soltebex.prototype.module.disease.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class DiseaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() nulls it to mark the bindings cleared.
   */
  private DiseaseActivity target;

  /**
   * Kept only so unbind() can detach the listener; the five siblings below serve the same purpose.
   */
  private View viewDiseaseMore;

  private View viewLessonMore;

  private View viewTestMore;

  private View viewSymptom;

  private View viewEtiology;

  private View viewCure;

  public DiseaseActivity_ViewBinding(final DiseaseActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before its reference is stored in the matching field.
    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view is not a TextView.
    target.tvDiseaseInfo = Utils.findRequiredViewAsType(source, R.id.tvDiseaseInfo, "field 'tvDiseaseInfo'", TextView.class);
    target.rlExpert = Utils.findRequiredViewAsType(source, R.id.rlExpert, "field 'rlExpert'", RelativeLayout.class);
    target.rvExpertList = Utils.findRequiredViewAsType(source, R.id.rvExpertList, "field 'rvExpertList'", RecyclerView.class);
    target.rlTest = Utils.findRequiredViewAsType(source, R.id.rlTest, "field 'rlTest'", RelativeLayout.class);
    target.rvTestList = Utils.findRequiredViewAsType(source, R.id.rvTestList, "field 'rvTestList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDiseaseMore, "method 'onViewClicked'");
    viewDiseaseMore = view;
    // The debouncing listener drops a click that follows another before the debounce resets, so a
    // quick double tap starts at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method; the switch in onViewClicked tells them apart by
        // id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLessonMore, "method 'onViewClicked'");
    viewLessonMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTestMore, "method 'onViewClicked'");
    viewTestMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSymptom, "method 'onViewClicked'");
    viewSymptom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEtiology, "method 'onViewClicked'");
    viewEtiology = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCure, "method 'onViewClicked'");
    viewCure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiseaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views from the old layout.
    target.tvDiseaseInfo = null;
    target.rlExpert = null;
    target.rvExpertList = null;
    target.rlTest = null;
    target.rvTestList = null;

    // Removing each listener drops its reference to target before the view field is cleared.
    viewDiseaseMore.setOnClickListener(null);
    viewDiseaseMore = null;
    viewLessonMore.setOnClickListener(null);
    viewLessonMore = null;
    viewTestMore.setOnClickListener(null);
    viewTestMore = null;
    viewSymptom.setOnClickListener(null);
    viewSymptom = null;
    viewEtiology.setOnClickListener(null);
    viewEtiology = null;
    viewCure.setOnClickListener(null);
    viewCure = null;
  }
}
