/*
 * Lists experts fetched by LessonApi.getExperts in an ExpertAdapter backed by the base class's
 * items list, and opens an expert's detail screen on tap. Event bus delivery is switched on during
 * view setup, so a LikeEvent reloads the list on the main thread. parseData passes the response
 * through unchanged.
 */
package com.soltebex.prototype.module.person.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.call.LessonApi;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.module.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.module.expert.adapter.ExpertAdapter;
import com.soltebex.prototype.module.person.model.event.LikeEvent;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteExpertFragment extends BaseListFragment<ExpertBean, List<ExpertBean>> {

    public static FavoriteExpertFragment loadData() {
        return new FavoriteExpertFragment();
    }

    @Override
    public void initViews() {
        // Enables the event bus that onLikeEvent relies on, set before the base class's own view
        // setup runs.
        setEventBusEnabled();
        super.initViews();
    }

    @Override
    protected void startRequest(ApiCallback<List<ExpertBean>> callback) {
        addCall(LessonApi.getExperts(callback));
    }

    @Override
    protected BaseQuickAdapter<ExpertBean, BaseViewHolder> createAdapter() {
        return new ExpertAdapter(items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes items, the same list the adapter was built on.
        ExpertBean expert = items.get(position);
        // The numeric expert id is turned into a String by concatenating it with an empty string.
        ExpertDetailActivity.start(getActivity(),expert.getExpId()+"");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(LikeEvent event) {
        // Any LikeEvent triggers a full reload, and the event's contents are not read.
        initData();
    }

    @Override
    protected List<ExpertBean> parseData(List<ExpertBean> result) {
        return result;
    }
}
