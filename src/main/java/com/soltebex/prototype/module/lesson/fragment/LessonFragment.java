/*
 * Shows a list of lessons loaded through LessonApi2, using the string given to newInstance as the
 * request argument. BaseListFragment drives the request, the adapter and item clicks. The argument
 * is stored under "key_1" and read back on every request, and tapping a row opens
 * LessonDetailActivity for that lesson's course id.
 */
package com.soltebex.prototype.module.lesson.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.call.LessonApi2;
import com.soltebex.prototype.api.model.LessonBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.module.lesson.activity.LessonDetailActivity;
import com.soltebex.prototype.module.lesson.adapter.LessonAdapter;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

/**
 * 微课列表
 */

public class LessonFragment extends BaseListFragment<LessonBean, List<LessonBean>> {
    public static LessonFragment newInstance(String param) {
        LessonFragment fragment = new LessonFragment();
        Bundle args = new Bundle();
        args.putString("key_1", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void startRequest(ApiCallback<List<LessonBean>> callback) {
        // If the fragment has no arguments bundle, for example because it was built with the plain
        // constructor, null is sent as the request argument.
        addCall(LessonApi2.getLessons(getArguments() != null ? getArguments().getString("key_1") : null,
                callback));
    }

    @Override
    protected BaseQuickAdapter<LessonBean, BaseViewHolder> createAdapter() {
        // The adapter is bound to the inherited items list, which the base class fills from
        // parseData.
        return new LessonAdapter(items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LessonBean bean = (LessonBean) adapter.getData().get(position);
        // The course id is turned into a String by appending an empty string, so 42 is passed as
        // "42".
        LessonDetailActivity.start(getActivity(), bean.getCourseId() + "");
    }

    @Override
    protected List<LessonBean> parseData(List<LessonBean> data) {
        // The response is already the list of items, so it passes through unchanged.
        return data;
    }
}
