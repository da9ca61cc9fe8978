/*
 * Shows the user's point records as a sectioned pull-to-refresh list titled "积分详情". A refresh asks
 * UserApi.getPointRecords for records already grouped into lists. parseList casts that result and
 * flattens it through toSections into header rows and record rows. PointSectionAdapter shows those
 * rows from the shared dataList, and start launches the screen.
 */
package com.soltebex.prototype.module.person.activtiy.point;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.baselibrary.base.activity.BasePullToRefreshListTitleActivity;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.prototype.module.person.adapter.PointSectionAdapter;
import com.soltebex.prototype.module.person.model.PointBean;
import com.soltebex.prototype.module.person.model.PointSection;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class PointsActivity extends BasePullToRefreshListTitleActivity {
    @Override
    protected List parseList(Object result) {
        // Unchecked cast: the response must be a list of record groups, or a ClassCastException
        // surfaces when the elements are read.
        List<List<PointBean>> list = (List<List<PointBean>>) result;
        return toSections(list);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PointsActivity.class));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    protected BaseQuickAdapter<PointSection, BaseViewHolder> createAdapter() {
        return new PointSectionAdapter(dataList);
    }

    @Override
    protected int computeRefreshPosition(List list) {
        return 0;
    }

    @Override
    protected void requestRefresh(int page, String key, ApiCallback callback) {
        addCall(UserApi.getPointRecords(callback));
    }

    // All records arrive with the first page, so loading more ends immediately
    @Override
    protected void requestLoadMore(int page, String key, ApiCallback callback) {
        callback.onEmpty();
        callback.onFinish();
    }

    @Override
    protected int computeLoadMorePosition(List list) {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "积分详情";
    }

    /**
     * Flattens groups into rows, with one date header before each non-empty group, e.g.
     * [[a,b],[c]] becomes header(a), a, b, header(c), c, which is five rows.
     */
    protected List<PointSection> toSections(List<List<PointBean>> list) {
        // A null response yields an empty list rather than null.
        if (list == null) return new ArrayList<>();
        List<PointSection> sections = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<PointBean> pointBeans = list.get(i);
            // A single null group discards every section built so far and returns an empty list.
            if (pointBeans == null) return new ArrayList<>();
            if (pointBeans.size() > 0) {
                // The header date comes only from the group's first record, so the group is
                // assumed to share that date.
                String header = DateUtils.formatDate(pointBeans.get(0).getCreateTime());
                sections.add(new PointSection(true, header));
            }
            for (int c = 0; c < pointBeans.size(); c++) {
                PointBean pointBean = pointBeans.get(c);
                sections.add(new PointSection(pointBean));
            }
        }
        return sections;
    }
}
