/*
 * Lets the user pick patients from a paged, searchable list and sends the picks back as a
 * LabelSelectedEvent of type 4. Pages of 15 are requested by keyword, and extractItems checks the
 * patients listed in the key_1 extra as each page arrives. Taps toggle rows, and the confirm
 * button needs at least one checked patient before it posts the event and closes the page.
 */
package com.soltebex.prototype.module.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.PatientBean;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.common.activity.BaseTitlePageActivity;
import com.soltebex.prototype.ui.patient.adapter.PatientAdapter;
import com.soltebex.prototype.ui.patient.event.LabelSelectedEvent;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.network.callback.ApiError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectPatientActivity extends BaseTitlePageActivity<PatientBean> {

  private List<PatientBean> patientIds = new ArrayList<>();

  public static void newInstance(Context context, String patientIds) {
    Intent intent = new Intent(context, SelectPatientActivity.class);
    intent.putExtra("key_1", patientIds);
    context.startActivity(intent);
  }

  /**
   * Reads the adapter's current data, so only patients on pages already loaded can be included.
   * Each checked id is followed by a comma, for example "12,15,", and each name by a space. If no
   * row is checked, a toast is shown and the page stays open.
   */
  private void loadNextPage() {
    List<PatientBean> list = adapter.getData();
    String name = "", ids = "";
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).isChecked()) {
        name += list.get(i).getDisplayName() + " ";
        ids += list.get(i).getSckId() + ",";
      }
    }
    if (TextUtils.isEmpty(ids)) {
      ToastUtils.show(this, "请至少选择一个患者");
      return;
    }
    EventBus.getDefault().post(new LabelSelectedEvent(name, ids, 4));
    finish();
  }

  private void setupConfirmButton() {
    setRightText("确定", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadNextPage();
      }
    });
    getRightTextView().setTextColor(getResources().getColor(R.color.black));
  }

  @Override
  public void initView() {
    rv.setPadding(0, 0, 0, 0);
    super.initView();
    setupConfirmButton();
    setupSearch("请输入姓名");
  }

  @Override
  protected boolean requiresLogin() {
    return true;
  }

  @Override
  protected BaseQuickAdapter<PatientBean, BaseViewHolder> createAdapter() {
    return new PatientAdapter();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    PatientBean bean = (PatientBean) adapter.getItem(position);
    bean.setChecked(!bean.isChecked());
    this.adapter.setData(position, bean);
  }

  @Override
  protected void requestFirstPage(String keyword, ApiError<PageResult<PatientBean>> listener) {
    // The first page is always page 1 with 15 items. requestPage uses the same size and version
    // string, with the page number supplied by the base.
    PatientApi.getPatients(keyword, 1, 15, "v2", listener);
  }

  @Override
  protected void requestPage(int nextPage, String keyword, ApiError<PageResult<PatientBean>> listener) {
    PatientApi.getPatients(keyword, nextPage, 15, "v2", listener);
  }

  @Override
  protected List<PatientBean> extractItems(PageResult<PatientBean> result) {
    // Java's split drops trailing empty strings, so an incoming "12,15," yields only "12" and
    // "15". Ids are matched as strings with equals, and the break marks at most one patient per id
    // on each page.
    List<PatientBean> list = result.getResultList();
    String patientIds = getIntent().getStringExtra("key_1");
    if (!TextUtils.isEmpty(patientIds)) {
      String[] ids = patientIds.split(",");
      for (int i = 0; i < ids.length; i++) {
        for (int j = 0; j < list.size(); j++) {
          if (list.get(j).getSckId().equals(ids[i])) {
            list.get(j).setChecked(true);
            break;
          }
        }
      }
    }
    return list;
  }

  @Override
  protected String getTitle2() {
    return "选择";
  }

}
