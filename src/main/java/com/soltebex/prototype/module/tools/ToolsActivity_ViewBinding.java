/*
 * Binds the four SettingItemView rows of ToolsActivity from a layout view and sends a click on any
 * of them to the single onViewClicked method. That method receives the clicked view, so it has to
 * tell the rows apart by it. The binder keeps each view so that unbind can detach the listeners
 * and clear the activity's fields, and unbind may run only once.
 */
package com.soltebex.prototype.module.tools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class ToolsActivity_ViewBinding implements Unbinder {
  private ToolsActivity target;

  /**
   * These are kept only so unbind can remove the click listener on each view; the activity's own
   * fields are cleared separately.
   */
  private View viewSivMedicine, viewSivService, viewSivDrug, viewSivMap;

  public ToolsActivity_ViewBinding(final ToolsActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, this fails at bind time with an exception carrying
    // the description string, instead of leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.sivMedicine, "field 'sivMedicine' and method 'onViewClicked'");
    target.sivMedicine = Utils.castView(view, R.id.sivMedicine, "field 'sivMedicine'", SettingItemView.class);
    viewSivMedicine = view;
    // Butterknife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivService, "field 'sivService' and method 'onViewClicked'");
    target.sivService = Utils.castView(view, R.id.sivService, "field 'sivService'", SettingItemView.class);
    viewSivService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivDrug, "field 'sivDrug' and method 'onViewClicked'");
    target.sivDrug = Utils.castView(view, R.id.sivDrug, "field 'sivDrug'", SettingItemView.class);
    viewSivDrug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivMap, "field 'sivMap' and method 'onViewClicked'");
    target.sivMap = Utils.castView(view, R.id.sivMap, "field 'sivMap'", SettingItemView.class);
    viewSivMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ToolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before anything else, so a second unbind hits the check above and throws.
    this.target = null;

    target.sivMedicine = null;
    target.sivService = null;
    target.sivDrug = null;
    target.sivMap = null;

    // Each anonymous listener captures target, so a view that outlives the activity would keep it
    // reachable until the listener is removed.
    viewSivMedicine.setOnClickListener(null);
    viewSivMedicine = null;
    viewSivService.setOnClickListener(null);
    viewSivService = null;
    viewSivDrug.setOnClickListener(null);
    viewSivDrug = null;
    viewSivMap.setOnClickListener(null);
    viewSivMap = null;
  }
}
