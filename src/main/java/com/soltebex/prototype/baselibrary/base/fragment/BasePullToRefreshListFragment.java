/*
 * Drives a paged fragment list with pull-to-refresh for the first page and scroll-triggered
 * load-more for later ones. A refresh (initData, a pull or a retry) disables load-more and asks
 * requestFirstPage with a start index from getFirstPageIndex. Load-more disables the swipe layout
 * and asks requestNextPage with a position from getLastPageIndex. The shared callback either
 * replaces items or appends to the adapter, then sets the load-more footer to end, complete or
 * failed. Subclasses supply the adapter, the parsing, both index getters and both requests, plus
 * onItemClick.
 */
package com.soltebex.prototype.baselibrary.base.fragment;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.R2;
import com.soltebex.prototype.baselibrary.ThemeUtils;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePullToRefreshListFragment<T, S> extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R2.id.rv)
    protected RecyclerView rv;

    protected BaseQuickAdapter<T, BaseViewHolder> listAdapter;
    protected ApiCallback<S> request;
    /**
     * Page size sent with every request and the threshold for paging: a refresh of at least this
     * many rows enables load-more, and a later page with fewer rows ends it. Subclasses may change
     * it.
     */
    protected int pageSize = 20;
    /**
     * pageIndex is only set on refresh and total only on load-more; each keeps its last value
     * between loads.
     */
    private int pageIndex = 0;
    private int total = 0;
    protected List<T> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initViews() {
        srl.setOnRefreshListener(this);
        srl.setColorSchemeColors(ContextCompat.getColor(getActivity(), ThemeUtils.getThemeColor()));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (isDividerEnabled()) {
            rv.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        listAdapter = createAdapter();
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemLongClickListener(this);
        // Scrolling near the end of rv calls onLoadMoreRequested, and SimpleLoadMoreView provides
        // the footer that loadMoreEnd, loadMoreComplete and loadMoreFail switch between.
        listAdapter.setOnLoadMoreListener(this, rv);
        listAdapter.setLoadMoreView(new SimpleLoadMoreView());
        rv.setAdapter(listAdapter);
    }

    @Override
    public void initData() {
        loadData(true);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }

    private void loadData(final boolean refresh) {
        if (refresh) {
            srl.setRefreshing(true);
            // Load-more is switched off while refreshing so a next-page request cannot start
            // against a list that is about to be replaced; onSuccess turns it back on only for a
            // full page.
            listAdapter.setEnableLoadMore(false);
            // An empty list starts from index 0; otherwise the subclass derives the start from
            // what is already shown.
            if (items.size() == 0) {
                pageIndex = 0;
            } else {
                pageIndex = getFirstPageIndex(items);
            }
        } else {
            // Disabling the swipe layout blocks a pull while a page is loading; onFinish
            // re-enables it.
            srl.setEnabled(false);
            srl.setRefreshing(false);
            total = getLastPageIndex(items);
        }
        String pageIndexText, totalText;
        // Zero is sent as an empty string, so pageIndex 0 becomes "" and 15 becomes "15"; the same
        // applies to total.
        pageIndexText = pageIndex == 0 ? "" : String.valueOf(pageIndex);
        totalText = total == 0 ? "" : String.valueOf(total);
        request = new ApiCallback<S>(shouldBindLifecycle() ? getActivity() : null, false) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srl != null) {
                    srl.setRefreshing(false);
                    if (!srl.isEnabled()) {
                        srl.setEnabled(true);
                    }
                }
            }

            @Override
            public void onSuccess(S s) {
                if (refresh) {
                    items.clear();
                    if (s != null) {
                        items.addAll(0, parseData(s));
                    }
                    listAdapter.notifyDataSetChanged();
                    // Example with pageSize 20: 20 rows enable load-more, while 7 rows leave it
                    // disabled from the start of this refresh, so no next page is requested.
                    if (items.size() >= pageSize) {
                        listAdapter.setEnableLoadMore(true);
                    }
                    if (items.size() == 0) {
                        showEmptyView(listAdapter);
                    }
                } else {
                    // Later pages go through addData and are not cleared first; the footer ends
                    // when a page is short, for example 12 rows against 20, and stays ready
                    // otherwise.
                    listAdapter.addData(parseData(s));
                    if (parseData(s).size() < pageSize) {
                        listAdapter.loadMoreEnd();
                    } else {
                        listAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onEmpty() {
                if (refresh) {
                    items.clear();
                    listAdapter.notifyDataSetChanged();
                    showEmptyView(listAdapter);
                } else {
                    // An empty next page means there is nothing more, so the footer ends.
                    listAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(TxException e) {
                // A failed refresh empties the list and shows the error view, whose retry starts
                // another refresh.
                if (refresh) {
                    items.clear();
                    listAdapter.notifyDataSetChanged();
                    showErrorView(listAdapter, e);
                } else {
                    // Result code 30041 ends paging as if the page were empty; any other error
                    // marks the footer as failed.
                    if (e.getResultCode() == 30041) {
                        listAdapter.loadMoreEnd();
                    } else {
                        listAdapter.loadMoreFail();
                    }
                }
            }
        };
        // Refresh sends the start index and load-more the position from getLastPageIndex, each as
        // the text built above.
        if (refresh) {
            requestFirstPage(pageSize, pageIndexText, request);
        } else {
            requestNextPage(pageSize, totalText, request);
        }
    }

    /**
     * 展示空布局
     *
     * @param adapter 列表Adapter
     */
    protected void showEmptyView(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        if (adapter != null) {
            adapter.setEmptyView(EmptyViewHelper.createEmptyView(getActivity(), rv));
        }
    }

    /**
     * 展示请求异常对应的空布局
     *
     * @param adapter 列表Adapter
     * @param e       异常
     */
    protected void showErrorView(BaseQuickAdapter<T, BaseViewHolder> adapter, TxException e) {
        if (adapter != null) {
            adapter.setEmptyView(EmptyViewHelper.createErrorView(getActivity(), rv, e, new EmptyViewHelper
                    .OnRetryListener() {
                @Override
                public void onRetryClick() {
                    loadData(true);
                }
            }));
        }
    }

    /**
     * 获取第一页数据的最小下标，具体由子类完成
     *
     * @param items 列表数据
     * @return int 最小下标
     */
    protected abstract int getFirstPageIndex(List<T> items);

    /**
     * 解析数据，子类可以重写
     *
     * @param data 接口返回的数据
     * @return List<T>
     */
    protected abstract List<T> parseData(S data);

    /**
     * 请求第一页数据的具体接口，由子类完成
     *
     * @param pageSize  每页大小
     * @param pageIndex 请求的页数
     * @param callback  返回时的回调
     */
    protected abstract void requestFirstPage(int pageSize, String pageIndex, ApiCallback<S>
            callback);

    /**
     * 获取列表中数据的最大下标（即总条数）
     *
     * @param items 列表数据
     * @return int 最大下标
     */
    protected abstract int getLastPageIndex(List<T> items);

    /**
     * 请求下一页数据
     *
     * @param pageSize  每页大小
     * @param total     总条数
     * @param callback  返回时的回调
     */
    protected abstract void requestNextPage(int pageSize, String total, ApiCallback<S> callback);

    /**
     * 初始化Adapter
     *
     * @return BaseQuickAdapter
     */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * 列表是否需要分割线，子类按需重写
     *
     * @return boolean 默认有分割线
     */
    protected boolean isDividerEnabled() {
        return true;
    }

    /**
     * 是否需要绑定生命周期，子类按需重写
     *
     * @return boolean 默认不绑定
     */
    protected boolean shouldBindLifecycle() {
        return false;
    }

    /**
     * Returns false so the long press counts as unhandled; override to act on it.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

}
