/*
 * Binds ExpertListActivity's views in Butter Knife style. The constructor looks up each id in
 * source, casts the view into the activity's field and attaches debounced click listeners for the
 * two filter rows and the clear icon. unbind reverses all of this by nulling the fields, detaching
 * the listeners and dropping the target. It may run only once.
 */
package com.soltebex.prototype.module.expert.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ExpertListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private ExpertListActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners after the activity fields are
   * cleared.
   */
  private View rlHospitalView;
  private View rlOtherView;
  private View ivSearchClearView;

  public ExpertListActivity_ViewBinding(ExpertListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlHospital, "field 'rlHospital' and method 'onPopWindowClick'");
    target.rlHospital = Utils.castView(view, R.id.rlHospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalView = view;
    // The debouncing listener ignores a click arriving right after another debounced click, so a
    // double tap toggles the popups only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both filter rows call the same handler, which tells them apart by view id.
        target.onPopWindowClick(clicked);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tvHospital, "field 'tvHospital'", TextView.class);
    target.ivArrowHospital = Utils.findRequiredViewAsType(source, R.id.ivArrowHospital, "field 'ivArrowHospital'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlOther, "field 'rlOther' and method 'onPopWindowClick'");
    target.rlOther = Utils.castView(view, R.id.rlOther, "field 'rlOther'", RelativeLayout.class);
    rlOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPopWindowClick(clicked);
      }
    });
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.ivArrowOther = Utils.findRequiredViewAsType(source, R.id.ivArrowOther, "field 'ivArrowOther'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSearchClear, "field 'ivSearchClear' and method 'onClearClick'");
    target.ivSearchClear = Utils.castView(view, R.id.ivSearchClear, "field 'ivSearchClear'", ImageView.class);
    ivSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearClick(clicked);
      }
    });
    target.pbSearchLoading = Utils.findRequiredViewAsType(source, R.id.pbSearchLoading, "field 'pbSearchLoading'", ProgressBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpertListActivity target = this.target;
    // A second call fails fast instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHospital = null;
    target.tvHospital = null;
    target.ivArrowHospital = null;
    target.rlOther = null;
    target.tvOther = null;
    target.ivArrowOther = null;
    target.edtSearch = null;
    target.ivSearchClear = null;
    target.pbSearchLoading = null;
    target.rvList = null;

    // Detaching listeners removes the last references these views hold to the activity.
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    rlOtherView.setOnClickListener(null);
    rlOtherView = null;
    ivSearchClearView.setOnClickListener(null);
    ivSearchClearView = null;
  }
}
