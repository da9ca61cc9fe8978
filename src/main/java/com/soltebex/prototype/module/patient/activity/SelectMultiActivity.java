/*
 * Shows a checkable list of options fetched for a scope, departments when type is 1 and labels
 * otherwise, and reports the checked ones back through EventBus. executeRequest loads the options,
 * and convertData pre-checks those whose ids came in the key_2 extra. Each tap toggles one row,
 * and the confirm button gathers every checked row into a LabelSelectedEvent carrying the same
 * type before closing the page.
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
import com.soltebex.prototype.ui.patient.adapter.OptionMultiAdapter;
import com.soltebex.prototype.ui.patient.event.LabelSelectedEvent;
import com.soltebex.prototype.module.login.base.BaseLoginListTitleActivity;
import com.soltebex.prototype.module.patient.model.OptionBean;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectMultiActivity extends BaseLoginListTitleActivity<OptionBean, Object> {

  private int type;// 1部门，2标签

  public static void newInstance(Context context, String scopeId, String checkedIds, int type) {
    Intent intent = new Intent(context, SelectMultiActivity.class);
    intent.putExtra("key_1", scopeId);
    intent.putExtra("key_2", checkedIds);
    intent.putExtra("key_3", type);
    context.startActivity(intent);
  }

  /**
   * Builds names from all checked rows, each followed by a space, and ids joined by commas. With
   * ids 3 and 7 checked, id grows to "3,7," and the trailing comma is cut, giving "3,7". With
   * nothing checked both strings stay empty and the event is still posted.
   */
  private void loadData() {
    String name = "", id = "";
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).isCheck()) {
        name += (type == 1 ? items.get(i).getDepartmentName() : items.get(i).getLabelName()) + " ";
        id += (type == 1 ? items.get(i).getDepartMentId() : items.get(i).getLabelId()) + ",";
      }
    }
    id = id.isEmpty() ? id : id.substring(0, id.length() - 1);
    EventBus.getDefault().post(new LabelSelectedEvent(name, id, type));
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
    // type is read before super.initView so that getTitle2 and createAdapter, which branch on
    // it, see the intent value instead of the default 0 if the base calls them there.
    type = getIntent().getIntExtra("key_3", 0);
    super.initView();
    setupConfirmButton();
  }

  @Override
  protected String getTitle2() {
    return type == 1 ? "选择部门" : "选择标签";
  }

  @Override
  protected BaseQuickAdapter<OptionBean, BaseViewHolder> createAdapter() {
    return new OptionMultiAdapter(items, type);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Flips only the tapped row and leaves other checked rows as they are; setData then refreshes
    // that one position.
    OptionBean bean = (OptionBean) adapter.getItem(position);
    bean.setCheck(!bean.isCheck());
    this.adapter.setData(position, bean);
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
   * Each comma-separated id must parse as an int, or parseInt throws. The inner break stops at the
   * first option with that id, so each id checks at most one row.
   */
  protected List<OptionBean> markChecked(List<OptionBean> list) {
    String checkedIds = getIntent().getStringExtra("key_2");
    if (!TextUtils.isEmpty(checkedIds)) {
      String[] ids = checkedIds.split(",");
      for (int i = 0; i < ids.length; i++) {
        for (int j = 0; j < list.size(); j++) {
          int id = type == 1 ? list.get(j).getDepartMentId() : list.get(j).getLabelId();
          if (id == Integer.parseInt(ids[i])) {
            list.get(j).setCheck(true);
            break;
          }
        }
      }
    }
    return list;
  }

}
