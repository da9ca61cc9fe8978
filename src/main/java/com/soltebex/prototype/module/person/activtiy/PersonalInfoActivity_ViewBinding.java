// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.person.activtiy;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import com.soltebex.txutils_ui.setting.SettingItemView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects seven setting rows of PersonalInfoActivity. Six of them also get a click listener that
 * calls onClick, while sivLoginName is only looked up.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Holds the sivAvatar row for unbind. The five fields below hold sivNick, sivSex, sivAge,
   * sivPhone and sivPhoneExtra, in that order.
   */
  private View view7f0903c4;

  private View view7f0903c6;

  private View view7f0903c7;

  private View view7f0903c8;

  private View view7f0903c9;

  private View view7f0903ca;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and castView fails when the view is not a
    // SettingItemView. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.sivAvatar, "field 'sivAvatar' and method 'onClick'");
    target.sivAvatar = Utils.castView(view, R.id.sivAvatar, "field 'sivAvatar'", SettingItemView.class);
    view7f0903c4 = view;
    // Every clickable row calls the same onClick, which has to tell the rows apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sivLoginName gets no listener, so it has no view field of its own and unbind only clears its
    // field.
    target.sivLoginName = Utils.findRequiredViewAsType(source, R.id.sivLoginName, "field 'sivLoginName'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.sivNick, "field 'sivNick' and method 'onClick'");
    target.sivNick = Utils.castView(view, R.id.sivNick, "field 'sivNick'", SettingItemView.class);
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivSex, "field 'sivSex' and method 'onClick'");
    target.sivSex = Utils.castView(view, R.id.sivSex, "field 'sivSex'", SettingItemView.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivAge, "field 'sivAge' and method 'onClick'");
    target.sivAge = Utils.castView(view, R.id.sivAge, "field 'sivAge'", SettingItemView.class);
    view7f0903c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivPhone, "field 'sivPhone' and method 'onClick'");
    target.sivPhone = Utils.castView(view, R.id.sivPhone, "field 'sivPhone'", SettingItemView.class);
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivPhoneExtra, "field 'sivPhoneExtra' and method 'onClick'");
    target.sivPhoneExtra = Utils.castView(view, R.id.sivPhoneExtra, "field 'sivPhoneExtra'", SettingItemView.class);
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared, sivLoginName included.
    target.sivAvatar = null;
    target.sivLoginName = null;
    target.sivNick = null;
    target.sivSex = null;
    target.sivAge = null;
    target.sivPhone = null;
    target.sivPhoneExtra = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach
    // onClick.
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
  }
}
