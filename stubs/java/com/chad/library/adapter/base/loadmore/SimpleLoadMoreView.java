/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's SimpleLoadMoreView: a one-line text row under
 * the list.
 */
package com.chad.library.adapter.base.loadmore;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public View createView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void convert(View view, int status) {
        TextView text = (TextView) view;
        switch (status) {
            case STATUS_FAIL:
                text.setText("加载失败，请点我重试");
                break;
            case STATUS_END:
                text.setText("没有更多数据了");
                break;
            default:
                // The default status shows the loading text here too, unlike the library's row,
                // which hides its loading, failure and end views in that status.
                text.setText("正在加载中...");
                break;
        }
    }
}
