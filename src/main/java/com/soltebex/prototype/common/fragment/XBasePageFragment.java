/*
 * Drives a pull-to-refresh list that loads page 1 and then appends further pages as the user
 * scrolls. Subclasses supply the adapter and the two requests, loadData for the first page and
 * loadPage for later ones. Each request gets a fresh ApiError callback that updates the shared
 * items list or the adapter and then settles the refresh or load-more state. A reload always
 * resets pageIndex to 1, so later pages count up from there.
 */
package com.soltebex.prototype.common.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.baselibrary.ColorUtils;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.DividerItemDecoration;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础的分页列表Fragment。是完整的、带下拉刷新和自动加载下一页的列表。
 */

public abstract class XBasePageFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Both views are filled in by the generated view binding before initView runs; initView
     * dereferences them without a null check.
     */
    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    protected RecyclerView rv;

    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * This is the list the first-page callback clears and refills. It reaches the screen only
     * through notifyDataSetChanged, so the adapter from createAdapter needs to be backed by this
     * list.
     */
    protected List<T> items = new ArrayList<>();
    /**
     * This is the last page requested. It is 1 after every reload and is pre-incremented before
     * each next-page request.
     */
    private int pageIndex = 1;
    /**
     * Holds the most recently created callback, which is replaced on each first-page or next-page
     * load.
     */
    protected ApiError<PageResult<T>> callback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initView() {
        // The spinner color is taken from the current theme color resource, so it follows theme
        // changes.
        srl.setColorSchemeColors(ContextCompat.getColor(getActivity(), ColorUtils.getThemeColorRes()));
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (showDivider()) {
            rv.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // Load-more is bound to rv, so scrolling near the end calls loadNextPage. onFinish of a
        // first-page load turns it off again when the first page does not fill the screen.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rv);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadFirstPage();
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        return false;
    }

    /**
     * Every return to the foreground reloads from page 1, which drops any pages appended since the
     * last reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadFirstPage();
    }

    //    加载首页
    private void loadFirstPage() {
        // The spinner is shown before the request starts, and onFinish always hides it, whether
        // the load succeeded, failed or came back empty.
        srl.setRefreshing(true);
        pageIndex = 1;
        callback = new ApiError<PageResult<T>>(isPreloadEnabled()) {

            @Override
            public void onSuccess(PageResult<T> result) {
                // The list is cleared before adding, so a refresh replaces the old rows rather
                // than appending to them. A null result leaves the list empty and falls through to
                // the empty view.
                items.clear();
                if (result != null) {
                    items.addAll(extractItems(result));
                }
                if (items == null || items.size() == 0) {
                    showEmptyView(adapter);
                }
            }

            @Override
            public void onResult(HttpResult<PageResult<T>> result) {
            }

            @Override
            public void onError(TxException e) {
                items.clear();
                showErrorView(adapter, e);
            }

            @Override
            public void onEmpty() {
                items.clear();
                showEmptyView(adapter);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (srl != null) {
                    srl.setRefreshing(false);
                }
                // After the new rows are pushed to the adapter, load-more is turned off if page 1
                // does not fill the screen, so a short list never triggers a request for page 2.
                adapter.notifyDataSetChanged();
                adapter.disableLoadMoreIfNotFullPage();
            }
        };
        loadData(callback);
    }

    //    加载下一页
    private void loadNextPage() {
        // Unlike the first-page callback, this one adds rows through the adapter and only changes
        // the load-more footer. It never touches the refresh spinner.
        callback = new ApiError<PageResult<T>>(isPreloadEnabled()) {

            @Override
            public void onSuccess(PageResult<T> result) {
                if (callback != this) {
                    return;
                }
                if (result != null) {
                    List<T> tmp = extractItems(result);
                    adapter.addData(tmp);
                    String hasNextLog = "isHasNext==" + result.getPageBean().isHasNext();
                    // If the page says more exist, the footer resets for another request;
                    // otherwise load-more ends. A null result is treated as the end.
                    if (result.getPageBean().isHasNext()) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(TxException e) {
                // Marks the footer as failed so the user can trigger another load-more.
                if (callback == this) {
                    pageIndex--;
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onResult(HttpResult<PageResult<T>> result) {
            }

            @Override
            public void onEmpty() {
                adapter.loadMoreEnd();
            }
        };
        // The index is pre-incremented, so the first next-page call after a reload requests page
        // 2, then 3, and so on.
        loadPage(++pageIndex, callback);
    }

    //    分页查询数据
    protected abstract void loadPage(int pageIndex, ApiError<PageResult<T>> error);

    //    查询首页数据
    protected abstract void loadData(ApiError<PageResult<T>> callback);

    //    创建适配器
    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    //    是否显示分割线
    protected boolean showDivider() {
        return true;
    }

    //    获取当前集合数据
    protected List<T> extractItems(PageResult<T> result) {
        // By default this returns the page's result list as is; subclasses can override it to pull
        // rows from elsewhere in the result.
        return result.getResultList();
    }

    //    显示错误view
    protected void showErrorView(BaseQuickAdapter<T, BaseViewHolder> adapter, TxException e) {
        if (adapter != null) {
            // The retry button on the error view reloads from page 1, not the page that failed.
            adapter.setEmptyView(ErrorViewHelper.getErrorView(getActivity(), rv, e, new ErrorViewHelper.RetryListener() {
                @Override
                public void onRetryClick() {
                    loadFirstPage();
                }
            }));
        }
    }

    //    显示空数据的view
    protected void showEmptyView(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        if (adapter != null) {
            adapter.setEmptyView(ErrorViewHelper.getEmptyView(getActivity(), rv));
        }
    }

    /**
     * 创建回调时传入的标志
     */
    protected boolean isPreloadEnabled() {
        // The default is false. The value is handed to every ApiError this class creates, for both
        // first-page and next-page loads.
        return false;
    }
}
