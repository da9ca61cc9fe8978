/*
 * Holds the swipe layout, RecyclerView and items list for a titled fragment list but creates no
 * adapter and starts no load. Subclasses must wire the views and implement onRefresh and
 * onItemClick, and long presses are reported as unhandled by default.
 */
package com.soltebex.prototype.baselibrary.base.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.baselibrary.R2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTitleListFragment<T, S> extends BaseTitleFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R2.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R2.id.rv)
    protected RecyclerView rv;

    private int pageSize = 20;
    private int pageIndex = 0;
    private int total = 0;
    protected List<T> items = new ArrayList<>();

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

}
