/*
 * Wires the views of PersonalInfoActivity for ButterKnife. For each bound row it finds the view by
 * id in the source view, casts it to SettingItemView and stores it in the activity's field. Every
 * clickable row gets a listener that forwards to the activity's onClick. Clickable views are also
 * kept in this object so unbind can detach their listeners after clearing the activity's fields. A
 * binding can be unbound only once.
 */
package com.soltebex.prototype.module.person.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private PersonalInfoActivity target;

  /**
   * Clickable views are held here, separately from the activity's fields, so their listeners can
   * still be removed after those fields are nulled.
   */
  private View viewSivAvatar;

  private View viewSivNick;

  private View viewSivSex;

  private View viewSivAge;

  private View viewSivPhone;

  private View viewSivPhoneExtra;

  private View viewSivAppointInfo;

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view that backs both the field and the click method. The description string is
    // used in the error raised if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.sivAvatar, "field 'sivAvatar' and method 'onClick'");
    target.sivAvatar = Utils.castView(view, R.id.sivAvatar, "field 'sivAvatar'", SettingItemView.class);
    viewSivAvatar = view;
    // DebouncingOnClickListener swallows rapid repeat taps and hands the rest to doClick, which
    // sends every row to the single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The login-name row is display-only: it is bound as a field but gets no click listener and no
    // stored view.
    target.sivLoginName = Utils.findRequiredViewAsType(source, R.id.sivLoginName, "field 'sivLoginName'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.sivNick, "field 'sivNick' and method 'onClick'");
    target.sivNick = Utils.castView(view, R.id.sivNick, "field 'sivNick'", SettingItemView.class);
    viewSivNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivSex, "field 'sivSex' and method 'onClick'");
    target.sivSex = Utils.castView(view, R.id.sivSex, "field 'sivSex'", SettingItemView.class);
    viewSivSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivAge, "field 'sivAge' and method 'onClick'");
    target.sivAge = Utils.castView(view, R.id.sivAge, "field 'sivAge'", SettingItemView.class);
    viewSivAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivPhone, "field 'sivPhone' and method 'onClick'");
    target.sivPhone = Utils.castView(view, R.id.sivPhone, "field 'sivPhone'", SettingItemView.class);
    viewSivPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivPhoneExtra, "field 'sivPhoneExtra' and method 'onClick'");
    target.sivPhoneExtra = Utils.castView(view, R.id.sivPhoneExtra, "field 'sivPhoneExtra'", SettingItemView.class);
    viewSivPhoneExtra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivAppointInfo, "field 'sivAppointInfo' and method 'onClick'");
    target.sivAppointInfo = Utils.castView(view, R.id.sivAppointInfo, "field 'sivAppointInfo'", SettingItemView.class);
    viewSivAppointInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references in the activity, so it cannot reach views after unbinding.
    target.sivAvatar = null;
    target.sivLoginName = null;
    target.sivNick = null;
    target.sivSex = null;
    target.sivAge = null;
    target.sivPhone = null;
    target.sivPhoneExtra = null;
    target.sivAppointInfo = null;

    // Detaches each listener before dropping the view, so later taps no longer reach the
    // activity's onClick.
    viewSivAvatar.setOnClickListener(null);
    viewSivAvatar = null;
    viewSivNick.setOnClickListener(null);
    viewSivNick = null;
    viewSivSex.setOnClickListener(null);
    viewSivSex = null;
    viewSivAge.setOnClickListener(null);
    viewSivAge = null;
    viewSivPhone.setOnClickListener(null);
    viewSivPhone = null;
    viewSivPhoneExtra.setOnClickListener(null);
    viewSivPhoneExtra = null;
    viewSivAppointInfo.setOnClickListener(null);
    viewSivAppointInfo = null;
  }
}
