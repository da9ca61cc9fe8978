/*
 * Presents options for a scope, departments when type is 1 and themes otherwise, and lets exactly
 * one be chosen. selectedIndex is shared by markChecked, the tap handler and the confirm handler.
 * When data arrives, the pre-selected id from key_2 sets it, and each tap moves it. Confirm reads
 * the option at that index, posts a LabelSelectedEvent and closes the page.
 */
package com.soltebex.prototype.module.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.ui.patient.adapter.OptionSingleAdapter;
import com.soltebex.prototype.ui.patient.event.LabelSelectedEvent;
import com.soltebex.prototype.module.login.base.BaseLoginListTitleActivity;
import com.soltebex.prototype.module.patient.model.OptionBean;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSingleActivity extends BaseLoginListTitleActivity<OptionBean, Object> {

  private int selectedIndex = -1;// 上一次选的
  private int type;// 1部门，3主题

  public static void newInstance(Context context, String scopeId, String checkedId, int type) {
    Intent intent = new Intent(context, SelectSingleActivity.class);
    intent.putExtra("key_1", scopeId);
    intent.putExtra("key_2", checkedId);
    intent.putExtra("key_3", type);
    context.startActivity(intent);
  }

  /**
   * Refuses to confirm while selectedIndex is still -1. A department is posted with event type 5
   * and its id as text. Anything else is posted as type 3 with the questionnaire id and its scale
   * weight.
   */
  private void loadData() {
    if (selectedIndex < 0) {
      ToastUtils.show(this, type == 1 ? "请选择部门" : "请选择主题");
      return;
    }
    OptionBean bean = adapter.getItem(selectedIndex);
    if (type == 1) {
      EventBus.getDefault().post(new LabelSelectedEvent(bean.getDepartmentName(), bean.getDepartMentId() + "", 5));
    } else {
      EventBus.getDefault().post(new LabelSelectedEvent(bean.getQuestionnaireName(), bean.getQuestionnaireId() + "", 3,bean.getScaleWeigh()));
    }
    finish();
  }

  private void setupConfirmButton() {
    setRightText("确定", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadData();
      }
    });
    getRightTextView().setTextColor(getResources().getColor(R.color.black));
  }

  @Override
  public void initView() {
    type = getIntent().getIntExtra("key_3", 0);
    super.initView();
    setupConfirmButton();
  }

  @Override
  protected String getTitle2() {
    return type == 1 ? "选择部门" : "选择主题";
  }

  @Override
  protected BaseQuickAdapter<OptionBean, BaseViewHolder> createAdapter() {
    return new OptionSingleAdapter(items, type);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Unchecks the previously chosen row first, so at most one row is ever checked. With row 2
    // chosen, tapping row 5 clears 2, checks 5 and stores 5. Tapping the same row again leaves it
    // checked.
    if (selectedIndex >= 0) {
      OptionBean bean = (OptionBean) adapter.getItem(selectedIndex);
      bean.setCheck(false);
      this.adapter.setData(selectedIndex, bean);
    }
    OptionBean bean = (OptionBean) adapter.getItem(position);
    bean.setCheck(true);
    this.adapter.setData(position, bean);
    selectedIndex = position;
  }

  @Override
  protected List convertData(Object data) {
    List<OptionBean> list = (List<OptionBean>) data;
    markChecked(list);
    return list;
  }

  @Override
  protected void executeRequest(ApiCallback apiError) {
    addCallList(PatientApi.getOptions(getIntent().getStringExtra("key_1"), type, apiError));
  }

  /**
   * The single checked id is compared against both the questionnaire id and the department id of
   * each option. The first match is checked and becomes selectedIndex, so confirm works without a
   * tap. A non-numeric id makes parseInt throw.
   */
  protected List<OptionBean> markChecked(List<OptionBean> list) {
    String checkedId = getIntent().getStringExtra("key_2");
    if (!TextUtils.isEmpty(checkedId)) {
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).getQuestionnaireId() == Integer.parseInt(checkedId)
            || list.get(i).getDepartMentId() == Integer.parseInt(checkedId)) {
          list.get(i).setCheck(true);
          selectedIndex = i;
          break;
        }
      }
    }
    return list;
  }

}
