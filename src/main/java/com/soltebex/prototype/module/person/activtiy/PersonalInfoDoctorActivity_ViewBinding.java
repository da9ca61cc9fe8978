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
 * Connects eight setting rows of PersonalInfoDoctorActivity. Seven of them get a click listener
 * that calls onClick, while sivExpertTime is only looked up.
 */
public class PersonalInfoDoctorActivity_ViewBinding implements Unbinder {
  private PersonalInfoDoctorActivity target;

  /**
   * Holds the sivAvatar row for unbind. The six fields below hold sivNick, sivSex, sivTitle,
   * sivHospital, sivExpertSpecialty and sivExpertInfo, in that order.
   */
  private View view7f0903c4;

  private View view7f0903c6;

  private View view7f0903c7;

  private View view7f0903cc;

  private View view7f0903cd;

  private View view7f0903d0;

  private View view7f0903d1;

  @UiThread
  public PersonalInfoDoctorActivity_ViewBinding(PersonalInfoDoctorActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoDoctorActivity_ViewBinding(final PersonalInfoDoctorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and castView fails when the view is not a
    // SettingItemView. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.sivAvatar, "field 'sivAvatar' and method 'onClick'");
    target.sivAvatar = Utils.castView(view, R.id.sivAvatar, "field 'sivAvatar'", SettingItemView.class);
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Every clickable row calls the same onClick, which has to tell the rows apart by the view
      // passed in.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the patient profile binding, there is no login-name row here. After the avatar come
    // the nickname, sex, title and hospital rows.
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
    view = Utils.findRequiredView(source, R.id.sivTitle, "field 'sivTitle' and method 'onClick'");
    target.sivTitle = Utils.castView(view, R.id.sivTitle, "field 'sivTitle'", SettingItemView.class);
    view7f0903cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivHospital, "field 'sivHospital' and method 'onClick'");
    target.sivHospital = Utils.castView(view, R.id.sivHospital, "field 'sivHospital'", SettingItemView.class);
    view7f0903cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sivExpertTime gets no listener, so it has no view field of its own and unbind has no
    // listener to remove for it.
    target.sivExpertTime = Utils.findRequiredViewAsType(source, R.id.sivExpertTime, "field 'sivExpertTime'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.sivExpertSpecialty, "field 'sivExpertSpecialty' and method 'onClick'");
    target.sivExpertSpecialty = Utils.castView(view, R.id.sivExpertSpecialty, "field 'sivExpertSpecialty'", SettingItemView.class);
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivExpertInfo, "field 'sivExpertInfo' and method 'onClick'");
    target.sivExpertInfo = Utils.castView(view, R.id.sivExpertInfo, "field 'sivExpertInfo'", SettingItemView.class);
    view7f0903d1 = view;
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
    PersonalInfoDoctorActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are cleared, sivExpertTime included.
    target.sivAvatar = null;
    target.sivNick = null;
    target.sivSex = null;
    target.sivTitle = null;
    target.sivHospital = null;
    target.sivExpertTime = null;
    target.sivExpertSpecialty = null;
    target.sivExpertInfo = null;

    // Each of the seven listeners is removed before its reference is dropped, so a late click
    // cannot reach onClick.
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0903cc.setOnClickListener(null);
    view7f0903cc = null;
    view7f0903cd.setOnClickListener(null);
    view7f0903cd = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
  }
}
