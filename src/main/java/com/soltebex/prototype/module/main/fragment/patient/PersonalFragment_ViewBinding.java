/*
 * Connects a PersonalFragment's profile header and menu rows to its fields, and sends clicks from
 * eighteen views to the fragment's single onViewClicked method. The constructor looks up each view
 * by id in the source hierarchy. It casts the eleven views that the fragment keeps as fields, and
 * it keeps a private reference to every clickable view before attaching a debouncing listener.
 * unbind reverses this work: it clears the fragment's fields, then detaches each listener and
 * drops the stored view. A binding can be unbound only once. Every listener passes the clicked
 * view itself to onViewClicked, so that one method must tell the eighteen sources apart.
 */
package com.soltebex.prototype.module.main.fragment.patient;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and unbind uses that null to
   * detect a second call.
   */
  private PersonalFragment target;

  /**
   * The view fields exist only so that unbind can remove listeners. For the seven rows that have
   * no fragment field, these are the only references the binding keeps.
   */
  private View viewIvAvatar;

  private View viewTvName;

  private View viewTvEditInfo;

  private View viewTvSign;

  private View viewTvSignTip;

  private View viewMyDepartment;

  private View viewMyActivity;

  private View viewMyTest;

  private View viewMyExpert;

  private View viewMyEap;

  private View viewMyEapAppoint;

  private View viewMyIntegral;

  private View viewMyCollection;

  private View viewEapSetting;

  private View viewEncyclopedia;

  private View viewAssociation;

  private View viewStation;

  private View viewMyRegistration;

  /**
   * source is the root view that holds every id used below. A missing id or a wrong view type
   * throws right here, so the layout and this class must change together.
   */
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler. If the id is absent, ButterKnife's
    // findRequiredView puts that text in its exception, which shows which binding failed.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    // castView checks that the found view really is a RoundedImageView. The fragment's field type
    // and the layout's widget must match.
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    viewIvAvatar = view;
    // A DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This listener captures the constructor parameter, not this.target. It would still reach
        // the fragment after unbind if unbind did not remove it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEditInfo, "field 'tvEditInfo' and method 'onViewClicked'");
    target.tvEditInfo = Utils.castView(view, R.id.tvEditInfo, "field 'tvEditInfo'", TextView.class);
    viewTvEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", TextView.class);
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignTip, "field 'tvSignTip' and method 'onViewClicked'");
    target.tvSignTip = Utils.castView(view, R.id.tvSignTip, "field 'tvSignTip'", TextView.class);
    viewTvSignTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The menu rows from here on are SettingItemView widgets. Changing a row's type in the layout
    // breaks this cast at bind time.
    view = Utils.findRequiredView(source, R.id.v3_personal_btn_my_department, "field 'v3PersonalBtnMyDepartment' and method 'onViewClicked'");
    target.v3PersonalBtnMyDepartment = Utils.castView(view, R.id.v3_personal_btn_my_department, "field 'v3PersonalBtnMyDepartment'", SettingItemView.class);
    viewMyDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_personal_btn_my_activity, "field 'v3PersonalBtnMyActivity' and method 'onViewClicked'");
    target.v3PersonalBtnMyActivity = Utils.castView(view, R.id.v3_personal_btn_my_activity, "field 'v3PersonalBtnMyActivity'", SettingItemView.class);
    viewMyActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_personal_btn_my_test, "field 'v3PersonalBtnMyTest' and method 'onViewClicked'");
    target.v3PersonalBtnMyTest = Utils.castView(view, R.id.v3_personal_btn_my_test, "field 'v3PersonalBtnMyTest'", SettingItemView.class);
    viewMyTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_personal_btn_my_expert, "field 'v3PersonalBtnMyExpert' and method 'onViewClicked'");
    target.v3PersonalBtnMyExpert = Utils.castView(view, R.id.v3_personal_btn_my_expert, "field 'v3PersonalBtnMyExpert'", SettingItemView.class);
    viewMyExpert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_personal_btn_my_eap, "field 'v3PersonalBtnMyEAP' and method 'onViewClicked'");
    target.v3PersonalBtnMyEAP = Utils.castView(view, R.id.v3_personal_btn_my_eap, "field 'v3PersonalBtnMyEAP'", SettingItemView.class);
    viewMyEap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_personal_btn_my_eap_appoint, "field 'v3PersonalBtnMyEapAppoint' and method 'onViewClicked'");
    target.v3PersonalBtnMyEapAppoint = Utils.castView(view, R.id.v3_personal_btn_my_eap_appoint, "field 'v3PersonalBtnMyEapAppoint'", SettingItemView.class);
    viewMyEapAppoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, only a click is bound. The fragment has no field for these seven rows, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.v3_personal_btn_my_integral, "method 'onViewClicked'");
    viewMyIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_personal_btn_my_collection, "method 'onViewClicked'");
    viewMyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id uses the v3_eap_ prefix, unlike its neighbours. Any rename must change the layout
    // and this line together.
    view = Utils.findRequiredView(source, R.id.v3_eap_btn_setting, "method 'onViewClicked'");
    viewEapSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_personal_btn_encyclopedia, "method 'onViewClicked'");
    viewEncyclopedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_personal_btn_association, "method 'onViewClicked'");
    viewAssociation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_personal_btn_station, "method 'onViewClicked'");
    viewStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_personal_btn_my_registration, "method 'onViewClicked'");
    viewMyRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Fields are cleared before listeners, and each stored view is used once and then nulled. The
   * stored views must therefore still be non-null when this runs.
   */
  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind throws an IllegalStateException instead of passing silently, because
    // this.target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the field clearing below, while the binding
    // itself already counts as cleared.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvEditInfo = null;
    target.tvSign = null;
    target.tvSignTip = null;
    target.v3PersonalBtnMyDepartment = null;
    target.v3PersonalBtnMyActivity = null;
    target.v3PersonalBtnMyTest = null;
    target.v3PersonalBtnMyExpert = null;
    target.v3PersonalBtnMyEAP = null;
    target.v3PersonalBtnMyEapAppoint = null;

    // Each listener holds the fragment. Removing the listeners stops the view tree from keeping
    // the fragment alive, and stops clicks from reaching a fragment whose fields are now null.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvEditInfo.setOnClickListener(null);
    viewTvEditInfo = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewTvSignTip.setOnClickListener(null);
    viewTvSignTip = null;
    viewMyDepartment.setOnClickListener(null);
    viewMyDepartment = null;
    viewMyActivity.setOnClickListener(null);
    viewMyActivity = null;
    viewMyTest.setOnClickListener(null);
    viewMyTest = null;
    viewMyExpert.setOnClickListener(null);
    viewMyExpert = null;
    viewMyEap.setOnClickListener(null);
    viewMyEap = null;
    viewMyEapAppoint.setOnClickListener(null);
    viewMyEapAppoint = null;
    // The seven click-only rows are detached here too. Nothing else holds their listeners, so
    // skipping them would leave live handlers behind.
    viewMyIntegral.setOnClickListener(null);
    viewMyIntegral = null;
    viewMyCollection.setOnClickListener(null);
    viewMyCollection = null;
    viewEapSetting.setOnClickListener(null);
    viewEapSetting = null;
    viewEncyclopedia.setOnClickListener(null);
    viewEncyclopedia = null;
    viewAssociation.setOnClickListener(null);
    viewAssociation = null;
    viewStation.setOnClickListener(null);
    viewStation = null;
    viewMyRegistration.setOnClickListener(null);
    viewMyRegistration = null;
  }
}
