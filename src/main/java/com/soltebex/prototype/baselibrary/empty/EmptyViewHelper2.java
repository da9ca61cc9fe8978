/*
 * Builds a hint view with a gray background and the given text, and installs it as a
 * BaseQuickAdapter's empty view. The first overload chains createEmptyView into setEmptyView with
 * no click listener. If createEmptyView returns null, setEmptyView installs nothing.
 */
package com.soltebex.prototype.baselibrary.empty;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.baselibrary.R;

/**
 * 空内容页面展示类
 */

public class EmptyViewHelper2 {
    public static void setEmptyView(Context context, RecyclerView recyclerView, BaseQuickAdapter
            adapter, String emptyTxt) {
        View view = createEmptyView(context, recyclerView, emptyTxt);
        // A null view from createEmptyView, for example when context is null, makes this call
        // return at once.
        setEmptyView(recyclerView, adapter, view, null);
    }

    public static void setEmptyView(RecyclerView recyclerView, BaseQuickAdapter adapter, View
            emptyView, View.OnClickListener onClickListener) {
        // Returns silently without touching the adapter when there is no list or no view.
        if (recyclerView == null || emptyView == null) {
            return;
        }
        emptyView.setOnClickListener(onClickListener);
        adapter.setEmptyView(emptyView);
        // Refreshes the adapter so it can show the new empty view right away.
        adapter.notifyDataSetChanged();
    }

    public static View createEmptyView(Context context, RecyclerView recyclerView, String
            emptyTxt) {
        if (context == null || recyclerView == null) {
            return null;
        }
        // The list's parent is used only to resolve layout params, since attachToRoot is false and
        // nothing is added to it.
        View parent = (View) recyclerView.getParent();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.base_layout_empty_text, (ViewGroup) parent, false);
        RelativeLayout rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        rl_bg.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
        tv_hint.setText(emptyTxt);
        return view;
    }
}
