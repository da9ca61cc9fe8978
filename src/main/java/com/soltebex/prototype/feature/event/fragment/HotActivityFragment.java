/*
 * 热门活动 tab of the favourites: the activities the user marked (mark 1), paged; tapping one opens
 * it.
 */
package com.soltebex.prototype.feature.event.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.common.fragment.XBasePageFragment;
import com.soltebex.prototype.common.util.AccountUtil;
import com.soltebex.prototype.data.api.ActivityApi;
import com.soltebex.prototype.feature.activity.adapter.ActivityAdapter;
import com.soltebex.prototype.module.v3activity.activity.ActivityDetail;
import com.soltebex.prototype.module.v3activity.model.ActivityBean;
import com.soltebex.txutils.network.callback.ApiError;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one ActivityBean per row from pages of ActivityApi.getActivityList, filtered on the client
 * by shows, so a subclass can keep a different set of activities by overriding that one method.
 */
public class HotActivityFragment extends XBasePageFragment<ActivityBean> {

    public static Fragment newInstance() {
        return new HotActivityFragment();
    }

    @Override
    protected BaseQuickAdapter<ActivityBean, BaseViewHolder> createAdapter() {
        // The adapter is built over items, the list this fragment's base class keeps, so the rows
        // show whatever that list holds.
        return new ActivityAdapter(items);
    }

    @Override
    protected void loadData(ApiError<PageResult<ActivityBean>> callback) {
        // A first load is simply page 1, so the first load and the paging below send the same
        // request.
        loadPage(1, callback);
    }

    @Override
    protected void loadPage(int pageIndex, ApiError<PageResult<ActivityBean>> callback) {
        // Each request asks for 10 activities with a null first argument; the returned call is
        // handed to addCall rather than kept here.
        addCall(ActivityApi.getActivityList(null, pageIndex, 10, callback));
    }

    @Override
    protected List<ActivityBean> extractItems(PageResult<ActivityBean> result) {
        // Filtering happens after the page arrives, so a page can yield fewer rows than the 10
        // requested, or none: a page of 10 activities with 3 marked gives 3 rows.
        List<ActivityBean> list = new ArrayList<>();
        for (ActivityBean bean : result.getResultList()) {
            if (shows(bean)) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Whether the page lists the activity: mark is 1 on the activities the user collected.
     */
    protected boolean shows(ActivityBean bean) {
        // Only an exact 1 passes; 0 or any other mark leaves the activity out.
        return bean.getMark() == 1;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped activity's id, the signed-in user's id and 0L are passed to
        // ActivityDetail.newInstance.
        ActivityBean bean = (ActivityBean) adapter.getItem(position);
        ActivityDetail.newInstance(getActivity(), bean.getId_(), AccountUtil.getUserId(), 0L);
    }
}
