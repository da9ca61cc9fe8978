/*
 * Connects AppointInfoActivity's fields to views in its layout and routes clicks on the visit-type
 * view to onViewClicked; unbind undoes both. Every lookup is required, so a missing id or a view
 * of the wrong type fails in the constructor.
 */
package com.soltebex.prototype.module.appoint.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class AppointInfoActivity_ViewBinding implements Unbinder {
  private AppointInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View etInfoTypeView;

  public AppointInfoActivity_ViewBinding(final AppointInfoActivity target, View source) {
    this.target = target;

    target.etInfoName = Utils.findRequiredViewAsType(source, R.id.et_info_name, "field 'etInfoName'", TextView.class);
    target.etInfoNumber = Utils.findRequiredViewAsType(source, R.id.et_info_number, "field 'etInfoNumber'", TextView.class);
    target.etInfoPhone = Utils.findRequiredViewAsType(source, R.id.et_info_phone, "field 'etInfoPhone'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.et_info_type, "field 'etInfoType' and method 'onViewClicked'");
    target.etInfoType = Utils.castView(view, R.id.et_info_type, "field 'etInfoType'", TextView.class);
    etInfoTypeView = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppointInfoActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfoName = null;
    target.etInfoNumber = null;
    target.etInfoPhone = null;
    target.etInfoType = null;

    etInfoTypeView.setOnClickListener(null);
    etInfoTypeView = null;
  }
}
