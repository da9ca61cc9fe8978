/*
 * The doctor's saved reply phrases. Tapping one selects it (the row is highlighted) and posts it on
 * the default EventBus, where the reply settings screen takes it as the phrase to edit. The list
 * is loaded again each time it is shown.
 */
package com.soltebex.prototype.module.CommonResponse.fragmentManager;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.CommonResponseBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.http.api.ResponseApi;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * A list of saved reply phrases whose response type is already the item list, so parseData has
 * nothing to unwrap. Selection lives on the beans themselves, and the screen that edits a phrase
 * receives it through the EventBus.
 */
public class ResponseListFragment extends BaseListFragment<CommonResponseBean, List<CommonResponseBean>> {

    /**
     * Uses the simple class name, which a caller can read through getLogTag, for example to name
     * this fragment.
     */
    private static final String TAG = ResponseListFragment.class.getSimpleName();

    public static String getLogTag() {
        return TAG;
    }

    public static ResponseListFragment newInstance() {
        return new ResponseListFragment();
    }

    @Override
    protected void startRequest(ApiCallback<List<CommonResponseBean>> callback) {
        // The numeric user id is turned into a string for the query. The call is registered with
        // addCall, and the base class's ApiCallback is converted for ResponseApi.
        addCall(ResponseApi.getCommonResponses(String.valueOf(UserManager.getCurrentUser().getId_()), callback.asHttpCallback()));
    }

    @Override
    protected List<CommonResponseBean> parseData(List<CommonResponseBean> data) {
        // The response is already the list the base class shows, so it is returned unchanged.
        return data;
    }

    @Override
    protected BaseQuickAdapter<CommonResponseBean, BaseViewHolder> createAdapter() {
        // The adapter works on the base class's items list, so the click handler below changes the
        // same beans the rows show.
        return new BaseQuickAdapter<CommonResponseBean, BaseViewHolder>(R.layout.item_common_response_tip, items) {
            @Override
            protected void convert(BaseViewHolder helper, CommonResponseBean item) {
                helper.setText(R.id.tv_response, item.getResponse());
                // The row's selected state follows the bean's flag, so the highlight is drawn from
                // the data on each bind.
                helper.itemView.setSelected(item.isSelected());
            }
        };
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only one phrase can be selected: each bean's flag is rewritten. With three items and a
        // tap on position 1, the flags become false, true, false.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        // The whole list is refreshed because up to two rows change, the old selection and the new
        // one.
        adapter.notifyDataSetChanged();
        // The bean itself is posted, so the subscriber gets the same instance, already marked as
        // selected.
        EventBus.getDefault().post(items.get(position));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloading happens only when the fragment is shown again, not when it is hidden.
        if (!hidden) {
            initData();
        }
    }
}
