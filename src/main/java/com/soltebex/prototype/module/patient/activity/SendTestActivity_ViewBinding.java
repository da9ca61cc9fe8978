/*
 * Connects SendTestActivity's annotated fields to views in its layout and routes clicks on the
 * four setting rows to its onClick. The constructor looks up each required view, casts it to the
 * field's type and stores it on the target, adding a debouncing click listener to the clickable
 * ones. unbind reverses this and can run only once.
 */
package com.soltebex.prototype.module.patient.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.prototype.view.switchbutton.SwitchButton;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class SendTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then uses null here to detect a second call.
   */
  private SendTestActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131297898;
  private View view2131297896;
  private View view2131297897;
  private View view2131297899;

  public SendTestActivity_ViewBinding(final SendTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout, and the description names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.v3_eap_siv_dept, "field 'v3EapSivDept' and method 'onClick'");
    target.v3EapSivDept = Utils.castView(view, R.id.v3_eap_siv_dept, "field 'v3EapSivDept'", SettingItemView.class);
    view2131297898 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one is handled, so a
    // quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_eap_siv_label, "field 'v3EapSivLabel' and method 'onClick'");
    target.v3EapSivLabel = Utils.castView(view, R.id.v3_eap_siv_label, "field 'v3EapSivLabel'", SettingItemView.class);
    view2131297896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_eap_siv_theme, "field 'v3EapSivTheme' and method 'onClick'");
    target.v3EapSivTheme = Utils.castView(view, R.id.v3_eap_siv_theme, "field 'v3EapSivTheme'", SettingItemView.class);
    view2131297897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch and the points row are bound only as fields and get no click listener.
    target.v3EapSbConsumePoint = Utils.findRequiredViewAsType(source, R.id.v3_eap_sb_consume_point, "field 'v3EapSbConsumePoint'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.v3_eap_siv_patients, "field 'v3EapSivPatients' and method 'onClick'");
    target.v3EapSivPatients = Utils.castView(view, R.id.v3_eap_siv_patients, "field 'v3EapSivPatients'", SettingItemView.class);
    view2131297899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShowJifen = Utils.findRequiredViewAsType(source, R.id.ll_show_jifen, "field 'llShowJifen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendTestActivity target = this.target;
    // A second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v3EapSivDept = null;
    target.v3EapSivLabel = null;
    target.v3EapSivTheme = null;
    target.v3EapSbConsumePoint = null;
    target.v3EapSivPatients = null;
    target.llShowJifen = null;

    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131297896.setOnClickListener(null);
    view2131297896 = null;
    view2131297897.setOnClickListener(null);
    view2131297897 = null;
    view2131297899.setOnClickListener(null);
    view2131297899 = null;
  }
}
