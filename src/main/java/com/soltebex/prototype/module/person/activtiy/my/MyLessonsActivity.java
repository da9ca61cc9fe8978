/*
 * Declares a list screen titled "我的课程" that shows LessonBean items through LessonAdapter, on top
 * of BaseTitleListActivity. The response type and the item list type are the same, so results need
 * no conversion.
 */
package com.soltebex.prototype.module.person.activtiy.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.model.LessonBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.module.lesson.adapter.LessonAdapter;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

/**
 * 我的课程
 */

public class MyLessonsActivity extends BaseTitleListActivity<LessonBean, List<LessonBean>> {

    /**
     * Takes no extras, so a Context is all that is needed to open the screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyLessonsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected BaseQuickAdapter<LessonBean, BaseViewHolder> createAdapter() {
        // The adapter receives the base class's items list instead of building its own.
        return new LessonAdapter(items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected String getTitle2() {
        return "我的课程";
    }

    @Override
    protected void startRequest(ApiCallback<List<LessonBean>> callback) {

    }

    @Override
    protected List<LessonBean> parseData(List<LessonBean> data) {
        // Passes the received list through unchanged, because the base class expects the same
        // List<LessonBean> type it delivered.
        return data;
    }
}
