/*
 * 我参与的: the activities the user signed up for (registered, on leave or signed in), paged;
 * tapping one opens it.
 */
package com.soltebex.prototype.module.v3activity.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.common.activity.BaseTitlePageActivity;
import com.soltebex.prototype.common.util.AccountUtil;
import com.soltebex.prototype.data.api.ActivityApi;
import com.soltebex.prototype.feature.activity.adapter.ActivityAdapter;
import com.soltebex.prototype.module.v3activity.model.ActivityBean;
import com.soltebex.txutils.network.callback.ApiError;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a paged, titled list with the parts it needs: an adapter, page requests of 10
 * activities, and a filter over each page's results.
 */
public class MyActivity extends BaseTitlePageActivity<ActivityBean> {

    /**
     * The intent carries no extras, so the screen needs nothing passed in.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyActivity.class));
    }

    /**
     * Returns the same text as getTitleText.
     */
    protected String getTitle2() {
        return getTitleText();
    }

    protected String getTitleText() {
        return "我参与的";
    }

    @Override
    protected boolean hasDivider() {
        return true;
    }

    @Override
    protected BaseQuickAdapter<ActivityBean, BaseViewHolder> createAdapter() {
        return new ActivityAdapter();
    }

    @Override
    protected void requestFirstPage(String searchWord, ApiError<PageResult<ActivityBean>> error) {
        // The first request is page 1 with 10 items. searchWord is not used, and null is passed as
        // the first argument.
        addCallList(ActivityApi.getActivityList(null, 1, 10, error));
    }

    @Override
    protected void requestPage(int page, String searchWord, ApiError<PageResult<ActivityBean>> error) {
        // Later pages use the page number passed in and the same size of 10. searchWord is again
        // not used.
        addCallList(ActivityApi.getActivityList(null, page, 10, error));
    }

    /**
     * registerMark 1 registered, 2 on leave, 3 signed in: the activities the user takes part in.
     */
    @Override
    protected List<ActivityBean> extractItems(PageResult<ActivityBean> response) {
        // The filter runs after each page is fetched, so a page can show fewer than 10 rows, or
        // none. For example, 10 results of which 3 have registerMark 1, 2 or 3 give 3 rows.
        List<ActivityBean> list = new ArrayList<>();
        for (ActivityBean bean : response.getResultList()) {
            int mark = bean.getRegisterMark();
            if (mark == 1 || mark == 2 || mark == 3) {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityBean bean = (ActivityBean) adapter.getItem(position);
        // Opens the detail with the activity's id and the current user's id, and passes 0L as the
        // last argument.
        ActivityDetail.newInstance(this, bean.getId_(), AccountUtil.getUserId(), 0L);
    }
}
