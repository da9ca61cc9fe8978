/*
 * Binds the time-picker activity's views into its fields and routes debounced clicks on the
 * confirm view to the activity's onViewClick. The constructor fills the three number pickers and
 * the confirm text view from the given source view. unbind later clears those fields and detaches
 * the click listener, and calling it a second time throws.
 */
package com.soltebex.prototype.module.tools.drughelper.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.prototype.module.tools.drughelper.view.NumberPickerView;

public class DrugTimePickActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks bindings as already cleared.
   */
  private DrugTimePickActivity target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View confirmView;

  public DrugTimePickActivity_ViewBinding(final DrugTimePickActivity target, View source) {
    this.target = target;

    View view;
    target.mDayPicker = Utils.findRequiredViewAsType(source, R.id.pickerHalfDay, "field 'mDayPicker'", NumberPickerView.class);
    target.mHourPicker = Utils.findRequiredViewAsType(source, R.id.pickerHour, "field 'mHourPicker'", NumberPickerView.class);
    target.mMinutePicker = Utils.findRequiredViewAsType(source, R.id.pickerMinute, "field 'mMinutePicker'", NumberPickerView.class);
    // One required lookup serves both the tvConfirm field and the click handler; Butter Knife
    // throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClick is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DrugTimePickActivity target = this.target;
    // A second unbind lands here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayPicker = null;
    target.mHourPicker = null;
    target.mMinutePicker = null;
    target.tvConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
