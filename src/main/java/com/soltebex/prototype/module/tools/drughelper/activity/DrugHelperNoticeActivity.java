/*
 * Lists unread medication notices in the reverse of the order DrugHelperUtils.getUnreadNotices
 * returns them. It marks each notice as read right after handing the list to the callback. Tapping
 * a notice opens the detail screen for its drug.
 */
package com.soltebex.prototype.module.tools.drughelper.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.common.db.DrugHelperNoticeBean;
import com.soltebex.prototype.module.tools.drughelper.adapter.DrugNoticeAdapter;
import com.soltebex.prototype.module.tools.drughelper.util.DrugHelperUtils;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.Collections;
import java.util.List;

public class DrugHelperNoticeActivity extends BaseTitleListActivity<DrugHelperNoticeBean, List<DrugHelperNoticeBean>> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DrugHelperNoticeActivity.class));
    }

    @Override
    public void initViews() {
        // Pull-to-refresh is disabled, so the list loads only when startRequest runs.
        srl.setEnabled(false);
        srl.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        super.initViews();
    }

    /**
     * 创建adapter
     */
    @Override
    protected BaseQuickAdapter<DrugHelperNoticeBean, BaseViewHolder> createAdapter() {
        return new DrugNoticeAdapter(items);
    }

    @Override
    protected void startRequest(ApiCallback<List<DrugHelperNoticeBean>> callback) {
        HttpResult<List<DrugHelperNoticeBean>> result = new HttpResult<>();
        List<DrugHelperNoticeBean> unreadList = DrugHelperUtils.getUnreadNotices();
        // 逆序处理
        Collections.reverse(unreadList);
        result.setData(unreadList);
        callback.onSuccess(result.getData());
        callback.onFinish();

        // Marking happens after the callback, so the notices just delivered stay in the list while
        // they are marked read. A failure is printed and the rest of the loop is skipped.
        try {
            for (int i = 0; i < unreadList.size(); i++) {
                DrugHelperUtils.markNoticeRead(unreadList.get(i).getDrugId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected List<DrugHelperNoticeBean> parseData(List<DrugHelperNoticeBean> list) {
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DrugHelperNoticeBean bean = (DrugHelperNoticeBean) adapter.getData().get(position);
        // The notice's drug id is passed as the tag the detail screen looks up.
        if (bean != null) DrugHelperDetailActivity.start(this, bean.getDrugId());
    }

    @Override
    protected String getTitle2() {
        return "用药提醒";
    }
}
