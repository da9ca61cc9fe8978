/*
 * Shows a paged list of activities. The base page class drives loading by calling requestFirstPage
 * and then requestPage for later pages, each fetching ten ActivityBean rows through ActivityApi,
 * and a tapped row opens its detail screen.
 */
package com.soltebex.prototype.module.v3activity.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.data.api.ActivityApi;
import com.soltebex.prototype.common.activity.BaseTitlePageActivity;
import com.soltebex.prototype.common.util.AccountUtil;
import com.soltebex.prototype.feature.activity.adapter.ActivityAdapter;
import com.soltebex.prototype.module.v3activity.model.ActivityBean;
import com.soltebex.txutils.network.callback.ApiError;

/**
 * 功能：活动
 */
public class ActivityList extends BaseTitlePageActivity<ActivityBean> {

    /**
     * Starts this screen from any context; no extras are passed.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ActivityList.class);
        context.startActivity(intent);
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
        // Page numbering starts at 1 with a fixed size of 10, and the returned call is registered
        // through addCallList like every later page request.
        addCallList(ActivityApi.getActivityList(null, 1, 10, error));
    }

    @Override
    protected void requestPage(int page, String searchWord, ApiError<PageResult<ActivityBean>> error) {
        addCallList(ActivityApi.getActivityList(null, page, 10, error));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityBean bean = (ActivityBean) adapter.getItem(position);
        // The detail screen receives the tapped bean's id, the current user's id from AccountUtil
        // and 0L as its last argument.
        ActivityDetail.newInstance(this, bean.getId_(), AccountUtil.getUserId(), 0L);
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.v3_activity);
    }
}
