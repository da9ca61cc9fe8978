/*
 * Lists saved medication reminders from the local database and lets the user open one, add one
 * through DrugHelperAddActivity, or delete one with a long press. startRequest loads rows on the
 * calling thread and passes them to the base list through the callback. The add screen is started
 * for a result, and a RESULT_OK reply triggers onRefresh. Deleting a reminder cancels the alarm
 * and removes the data for every row that shares its tag, then refreshes.
 */
package com.soltebex.prototype.module.tools.drughelper.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.baselibrary.database.DbProvider;
import com.soltebex.prototype.common.db.DrugHelperBean;
import com.soltebex.prototype.module.tools.drughelper.adapter.DrugHelperAdapter;
import com.soltebex.prototype.module.tools.drughelper.util.DrugHelperUtils;
import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.db.DbModel;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugHelperActivity extends BaseTitleListActivity<DrugHelperBean, List<DrugHelperBean>> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DrugHelperActivity.class));
    }

    /**
     * Request code for the add screen; onActivityResult compares against it to decide whether to
     * refresh.
     */
    public final static Integer REQUEST_CODE_ADD = 100;

    @Override
    protected boolean isDividerEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // Pull-to-refresh is switched off; this list reloads only through the onRefresh calls made
        // below.
        srl.setEnabled(false);
        srl.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        setRightVisibility(true, false, false);
        getRightImageOne().setImageResource(R.drawable.ic_add_black);
        // The add button in the title bar opens the add screen for a result, so a successful save
        // can refresh this list.
        getRightImageOne().setOnClickListener(v -> DrugHelperAddActivity.start(this, REQUEST_CODE_ADD.intValue()));
        super.initViews();
    }

    /**
     * 创建adapter
     */
    @Override
    protected BaseQuickAdapter<DrugHelperBean, BaseViewHolder> createAdapter() {
        return new DrugHelperAdapter(items);
    }

    @Override
    protected void startRequest(ApiCallback<List<DrugHelperBean>> callback) {
        HttpResult<List<DrugHelperBean>> result = new HttpResult<>();
        List<DrugHelperBean> allList = new ArrayList<>();
        try {
            // Grouping by tag yields one model per distinct tag. Each tag's rows are then fetched
            // and appended, so rows that share a tag sit next to each other. Rows a1, b1, a2 with
            // tags A, B, A come out as a1, a2, b1 when the grouping returns A before B.
            List<DbModel> tagBeans = DbProvider.getDb().selector(DrugHelperBean.class).groupBy("tag").findModels();
            // A null result from findModels counts as zero tags, which gives an empty list rather
            // than an error.
            for (int i = 0; i < (tagBeans == null ? 0 : tagBeans.size()); i++) {
                String tag = tagBeans.get(i).getString("tag");
                List<DrugHelperBean> contentList = DbProvider.getDb().selector(DrugHelperBean.class)
                        .where("tag", "=", tag).findAll();
                if (contentList != null) allList.addAll(contentList);
            }

            result.setData(allList);
            // Success and failure both end with onFinish, so the base list gets that call on
            // either outcome.
            callback.onSuccess(result.getData());
            callback.onFinish();
        } catch (DbException e) {
            e.printStackTrace();
            callback.onError(new TxException(e.getMessage()));
            callback.onFinish();
        }
    }

    @Override
    protected List<DrugHelperBean> parseData(List<DrugHelperBean> list) {
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's drug tag is the key the detail screen uses to find the reminder and its
        // drug items.
        DrugHelperBean bean = (DrugHelperBean) adapter.getData().get(position);
        if (bean != null) DrugHelperDetailActivity.start(this, bean.getDrugTag());
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Long press asks for confirmation before deleting; returning true marks the long press as
        // handled.
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("删除用药提醒").setMessage("确认删除该记录,删除后将不再提醒")
                .setPositiveButton("确认", (dialog, which) -> deleteDrug((DrugHelperBean) adapter.getData().get(position)))
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel()).show();
        return true;
    }

    private void deleteDrug(DrugHelperBean bean) {
        if (bean == null) return;
        String drugTag = bean.getDrugTag();
        // Every row with the same tag is removed, and each row's alarm is cancelled by its id
        // before its data is deleted. A database error stops the loop, skips the toast and
        // refresh, and only prints the trace.
        try {
            List<DrugHelperBean> drugList = DbProvider.getDb().selector(DrugHelperBean.class)
                    .where("tag", "=", drugTag).findAll();
            int listCount = drugList == null ? 0 : drugList.size();
            for (int i = 0; i < listCount; i++) {
                DrugHelperUtils.cancelAlarm(DrugHelperActivity.this, drugList.get(i).getId());
                DrugHelperUtils.deleteDrugHelperData(drugList.get(i).getId());
            }
            ToastUtils.show("删除成功");
            onRefresh();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加/编辑用药回传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the add screen refreshes; closing that screen without saving
        // leaves the list as it is.
        if (REQUEST_CODE_ADD.intValue() == requestCode) {
            if (RESULT_OK == resultCode) {
                // 刷新用药提醒页面
                onRefresh();
            }
        }
    }

    @Override
    protected String getTitle2() {
        return "用药提醒";
    }
}
