/*
 * Base list screen with pull-to-refresh and paged loading, parameterized by item type T and
 * response type S. initData and pull gestures call loadData(true); reaching the list end calls
 * loadData(false). Each call builds an ApiCallback and hands it, with pageSize and a cursor
 * string, to the subclass's requestRefresh or requestLoadMore. Subclasses derive cursors from the
 * loaded items, parse responses into items and supply the adapter. A refresh replaces dataList, a
 * load more appends through the adapter, and empty or failed results switch to empty, error or
 * end-of-list states.
 */
package com.soltebex.prototype.baselibrary.base.activity;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.ThemeUtils;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 下拉刷新、上拉加载基类（List）
 */

public abstract class BasePullToRefreshListTitleActivity<T, S>
        extends BaseTitleActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv)
    protected RecyclerView rv;
    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R.id.edtSearch)
    protected EditText edtSearch;

    /**
     * Created in initView by createAdapter, so loadData must not run before initView.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Callback of the latest request, replaced on every loadData call.
     */
    protected ApiCallback<S> request;
    /**
     * Items per request. A full page of this size is what keeps load more enabled.
     */
    protected int pageSize = 20;
    /**
     * Cursor for refresh requests; 0 means none.
     */
    private int refreshPosition = 0;
    /**
     * Cursor for load-more requests; 0 means none. It keeps its last value across refreshes.
     */
    private int loadMorePosition = 0;
    /**
     * Rebuilt on each successful refresh and cleared on an empty or failed refresh.
     */
    protected List<T> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initView() {
        //下拉刷新
        srl.setOnRefreshListener(this);
        // The spinner colour follows the doctor or patient theme.
        srl.setColorSchemeColors(ContextCompat.getColor(this, ThemeUtils.getThemeColor()));
        rv.setLayoutManager(new LinearLayoutManager(this));
        if (isDividerEnabled()) {
            rv.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        }
        // The adapter must exist before the listeners below are attached.
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        //上拉加载
        adapter.setOnLoadMoreListener(this, rv);
        // Uses the library's default footer for loading, failed and end states.
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        rv.setAdapter(adapter);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Long presses are not consumed by default; subclasses override this to handle them.
        return false;
    }

    @Override
    public void initData() {
        loadData(true);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }

    /**
     * Runs one refresh or load-more request. isRefresh selects which cursor is computed, which
     * request method is called and how each callback outcome updates the list.
     */
    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            srl.setRefreshing(true);
            // Load more stays off during a refresh and comes back on only when the first page
            // returns full.
            adapter.setEnableLoadMore(false);

            // An empty list sends no refresh cursor, so the first request is made without one.
            if (dataList.size() == 0) {
                refreshPosition = 0;
            } else {
                refreshPosition = computeRefreshPosition(dataList);
            }
        } else {
            // Pull-to-refresh is disabled while more items load, so the two kinds of request do
            // not overlap. onFinish turns it back on.
            srl.setEnabled(false);
            srl.setRefreshing(false);

            loadMorePosition = computeLoadMorePosition(dataList);
        }

        // A zero cursor becomes an empty string; any other value becomes its decimal text, so 1700
        // becomes "1700".
        String beginTime = refreshPosition == 0 ? "" : String.valueOf(refreshPosition);
        String endTime = loadMorePosition == 0 ? "" : String.valueOf(loadMorePosition);
        request = new ApiCallback<S>(isCacheEnabled()) {

            @Override
            public void onFinish() {
                // Runs after every outcome, so the spinner stops and pull-to-refresh is usable
                // again. srl is checked for null first.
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
                if (isRefresh) {
                    dataList.clear();
                    // A refresh replaces the whole list with the parsed page.
                    dataList.addAll(0, parseList(s));
                    adapter.notifyDataSetChanged();

                    // Load more is enabled only for a full first page. With pageSize 20, a 15-item
                    // page leaves it off.
                    if (dataList.size() >= pageSize) {
                        adapter.setEnableLoadMore(true);
                    }
                } else {
                    // Load more appends to the adapter. A short page, such as 12 of 20, marks the
                    // end, while a full page allows another request.
                    adapter.addData(parseList(s));
                    if (parseList(s).size() < pageSize) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onEmpty() {
                // An empty refresh clears the list and shows the empty view. An empty load more
                // shows a toast and ends paging.
                if (isRefresh) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    showEmptyView(adapter);
                } else {
                    showToast(getNoMoreText());
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(TxException e) {
                // A failed refresh clears the list and shows an error view whose retry runs a new
                // refresh.
                if (isRefresh) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    showErrorView(adapter, e);
                } else {
                    // Result code 30041 on load more ends paging instead of showing the retry
                    // footer.
                    if (e.getResultCode() == 30041) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreFail();
                    }
                }
            }
        };
        if (isRefresh) {
            // A refresh sends beginTime and a load more sends endTime; the other cursor is not
            // passed.
            requestRefresh(pageSize, beginTime, request);
        } else {
            requestLoadMore(pageSize, endTime, request);
        }
    }

    /**
     * @return 没有更多数据的提示文字
     */
    private String getNoMoreText() {
        return getString(R.string.list_no_more);
    }

    /**
     * 显示空视图
     */
    protected void showEmptyView(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        // Replaces the adapter's empty view; a null adapter is ignored.
        if (adapter != null) adapter.setEmptyView(EmptyViewHelper.createEmptyView(this, rv));
    }

    /**
     * 显示错误视图
     */
    protected void showErrorView(BaseQuickAdapter<T, BaseViewHolder> adapter, TxException e) {
        if (adapter != null) {
            adapter.setEmptyView(EmptyViewHelper.createErrorView(this, rv, e, new EmptyViewHelper.OnRetryListener() {
                @Override
                public void onRetryClick() {
                    loadData(true);
                }
            }));
        }
    }


    /**
     * 计算刷新数据开始值
     */
    protected abstract int computeRefreshPosition(List<T> list);

    /**
     * 计算加载更多结束值
     */
    protected abstract int computeLoadMorePosition(List<T> list);

    /**
     * 解析数据
     */
    protected abstract List<T> parseList(S s);

    /**
     * 刷新请求
     */
    protected abstract void requestRefresh(int count, String beginTime, ApiCallback<S> callback);

    /**
     * 加载更多请求
     */
    protected abstract void requestLoadMore(int count, String endTime, ApiCallback<S> callback);

    /**
     * 创建adapter
     */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * 是否启用缓存
     */
    protected boolean isCacheEnabled() {
        // Passed to each ApiCallback's constructor; subclasses return true to enable caching.
        return false;
    }

    /**
     * 是否启用分隔线
     */
    protected boolean isDividerEnabled() {
        // When true, initView adds a vertical divider between rows.
        return true;
    }
}
