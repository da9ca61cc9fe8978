/*
 * Abstract base for list screens. It binds a pull-to-refresh layout and a RecyclerView by id and
 * holds the item list, while leaving refresh and item-click handling to subclasses.
 */
package com.soltebex.prototype.module.login.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：
 * <p>列表基类，包含有下拉刷新，RecyclerView，单击、长按事件的实现
 *
 * @param <T> RecyclerView对应的item实体，正常应该与xml对应
 * @param <S> Api请求数据回调
 */
public abstract class BaseCertListTitleActivity<T, S> extends BaseCertTitleActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    protected RecyclerView rv;

    /**
     * Starts empty and is never replaced, so subclasses can hand this same list to their adapter.
     */
    protected List<T> items = new ArrayList<>();

    /**
     * Returns false by default, reporting the long press as not handled; subclasses override it to
     * react.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
