/*
 * Lists lessons fetched by LessonApi.getLessons in a LessonAdapter and opens a lesson's detail
 * screen on tap. Event bus delivery is switched on before the base view setup, so any LikeEvent
 * re-requests the whole list on the main thread. parseData passes the response through unchanged.
 */
package com.soltebex.prototype.module.person.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.call.LessonApi;
import com.soltebex.prototype.api.model.LessonBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.module.lesson.activity.LessonDetailActivity;
import com.soltebex.prototype.module.lesson.adapter.LessonAdapter;
import com.soltebex.prototype.module.person.model.event.LikeEvent;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteLessonFragment extends BaseListFragment<LessonBean, List<LessonBean>> {

    public static FavoriteLessonFragment loadData(){
        return new FavoriteLessonFragment();
    }

    @Override
    public void initViews() {
        // Enables the event bus that onLikeEvent relies on, before the base class sets up its
        // views.
        setEventBusEnabled();
        super.initViews();
    }

    @Override
    protected void startRequest(ApiCallback<List<LessonBean>> callback) {
        addCall(LessonApi.getLessons(callback));
    }

    @Override
    protected BaseQuickAdapter<LessonBean, BaseViewHolder> createAdapter() {
        return new LessonAdapter(items);    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's own data with a cast, not from items, so the adapter
        // must hold LessonBean rows.
        LessonBean lesson = (LessonBean) adapter.getData().get(position);
        // The course id is passed to the detail screen as a String built by concatenation.
        LessonDetailActivity.start(getActivity(),lesson.getCourseId()+"");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(LikeEvent event) {
        // Reloads on every LikeEvent, whatever it carries.
        initData();
    }

    @Override
    protected List<LessonBean> parseData(List<LessonBean> result) {
        return result;    }

}
