/*
 * Form for sending an assessment theme to recipients chosen by department, label or individual
 * patient. Each row opens a selection page with the current ids, and the pages answer through
 * LabelSelectedEvent. The subscriber routes each event by type into the matching id field and row
 * text. The intent extras decide which recipient rows are visible, validateForm checks for a
 * recipient source and a theme, and the send button then submits everything in one request.
 */
package com.soltebex.prototype.module.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.ui.patient.event.LabelSelectedEvent;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.prototype.view.switchbutton.SwitchButton;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils_ui.setting.SettingItemView;

import org.greenrobot.eventbus.Subscribe;

public class SendTestActivity extends BaseLoginTitleActivity {

  @BindView(R.id.v3_eap_siv_dept)
  SettingItemView v3EapSivDept;
  @BindView(R.id.v3_eap_siv_label)
  SettingItemView v3EapSivLabel;
  @BindView(R.id.v3_eap_siv_theme)
  SettingItemView v3EapSivTheme;
  @BindView(R.id.v3_eap_sb_consume_point)
  SwitchButton v3EapSbConsumePoint;
  @BindView(R.id.v3_eap_siv_patients)
  SettingItemView v3EapSivPatients;
  @BindView(R.id.ll_show_jifen)
  LinearLayout llShowJifen;

  /**
   * scopeId and initialPatientIds come from the intent; the other ids are comma-joined strings
   * filled in by selection events.
   */
  private String scopeId, initialPatientIds;
  private String deptIds, labelIds, patientIds, themeId;
  private int scaleWeight;
  /**
   * A recipient exists if the page was opened with a scope or with patient ids, or if patients
   * have been picked since. A theme must always be chosen.
   */
  private boolean validateForm() {
    if (scopeId == null && initialPatientIds == null && TextUtils.isEmpty(patientIds)) {
      ToastUtils.show(this, "请选择接收人");
      return false;
    }
    if (TextUtils.isEmpty(themeId)) {
      ToastUtils.show(this, "请选择主题");
      return false;
    }
    return true;
  }

  public static void newInstance(Context context, String scopeId, String patientIds) {
    Intent intent = new Intent(context, SendTestActivity.class);
    intent.putExtra("key_1", scopeId);
    intent.putExtra("key_2", patientIds);
    context.startActivity(intent);
  }

  private void setupSendButton() {
    setRightText("发送", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (validateForm()) {
          submitTest();
        }
      }
    });
    getRightTextView().setTextColor(getResources().getColor(R.color.black));
  }

  private void submitTest() {
    String s ="状态=="+v3EapSbConsumePoint.isChecked();
    // The fifth argument is 1 when no patient ids are set and 0 otherwise, and the points switch
    // is sent as 1 or 0. On success a toast is shown and the page finishes.
    addCallList(PatientApi.sendTest(scopeId, deptIds, labelIds, patientIds, patientIds == null ? 1 : 0, themeId,
            v3EapSbConsumePoint.isChecked()?1:0, new HttpCallback<HttpResult>(this) {
              @Override
              public void onSuccess(HttpResult httpResult) {
                ToastUtils.show(SendTestActivity.this, "发送成功");
                SendTestActivity.this.finish();
              }

              @Override
              public void onError(TxException exception) {

              }
            }));
  }

  @Subscribe
  public void DeptCheckEvent(LabelSelectedEvent event) {
    // Types 1, 2 and 3 come from the department, label and theme pickers. Every other type,
    // including the patient picker's 4, is treated as a patient selection.
    if (event.getType() == 1) {
      v3EapSivDept.setRightText(event.getNames());
      deptIds = event.getIds();
    } else if (event.getType() == 2) {
      v3EapSivLabel.setRightText(event.getNames());
      labelIds = event.getIds();
    } else if (event.getType() == 3) {
      themeId = event.getIds();
      v3EapSivTheme.setRightText(event.getNames());
      scaleWeight = event.getScaleWeigh();
      String s="数据=="+scaleWeight;
      // A scale weight of 1 shows the points row and turns the switch on. Any other weight hides
      // the row and turns it off, so choosing a new theme always resets the switch.
      if(1==scaleWeight){
        llShowJifen.setVisibility(View.VISIBLE);
        v3EapSbConsumePoint.setChecked(true);
      }else {
        llShowJifen.setVisibility(View.GONE);
        v3EapSbConsumePoint.setChecked(false);
      }
    } else {
      v3EapSivPatients.setRightText(event.getNames());
      patientIds = event.getIds();
    }
  }

  @Override
  public void initData() {
    scopeId = getIntent().getStringExtra("key_1");
    initialPatientIds = getIntent().getStringExtra("key_2");
    // Opening with patient ids fixes the recipients, so all recipient rows are hidden. With only a
    // scope, the patient row is hidden and recipients are chosen by department or label. With
    // neither, only the patient row remains.
    if (initialPatientIds != null) {
      v3EapSivDept.setVisibility(View.GONE);
      v3EapSivLabel.setVisibility(View.GONE);
      v3EapSivPatients.setVisibility(View.GONE);
      patientIds = initialPatientIds;
    }

    if (scopeId != null) {
      v3EapSivPatients.setVisibility(View.GONE);
    }

    if (initialPatientIds == null && scopeId == null) {
      v3EapSivDept.setVisibility(View.GONE);
      v3EapSivLabel.setVisibility(View.GONE);
    }
  }

  @Override
  public void initView() {
    setupSendButton();
    setEventBusEnabled();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public int getViewByXml() {
    return R.layout.v3_patient_send_test;
  }

  @Override
  protected String getTitle2() {
    return "测评发送";
  }

  @OnClick({R.id.v3_eap_siv_theme, R.id.v3_eap_siv_dept, R.id.v3_eap_siv_label, R.id.v3_eap_siv_patients})
  public void onClick(View view) {
    // The current ids and theme are passed so that each picker reopens with the earlier choices
    // checked.
    switch (view.getId()) {
      case R.id.v3_eap_siv_theme:
        SelectSingleActivity.newInstance(this, scopeId, themeId, 3);
        break;
      case R.id.v3_eap_siv_dept:
        SelectMultiActivity.newInstance(this, scopeId, deptIds, 1);
        break;
      case R.id.v3_eap_siv_label:
        SelectMultiActivity.newInstance(this, scopeId, labelIds, 2);
        break;
      case R.id.v3_eap_siv_patients:
        SelectPatientActivity.newInstance(this, patientIds);
        break;
    }
  }
}
