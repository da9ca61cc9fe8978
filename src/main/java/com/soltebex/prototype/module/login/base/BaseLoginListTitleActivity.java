/*
 * Base for list screens behind the login check. initViews wires the refresh layout, a linear
 * RecyclerView and the adapter from createAdapter, and both initData and pull-to-refresh call
 * requestData. Each request builds a fresh ApiCallback that passes the raw result to onResult,
 * replaces items with convertData's output on success, and clears them on empty or error. It hides
 * the refresh spinner when the request finishes. Subclasses supply the adapter, the request and
 * the conversion, and their adapter should show items, since the callbacks only change that list
 * and notify the adapter.
 */
package com.soltebex.prototype.module.login.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：
 * <p>列表基类，包含有下拉刷新，RecyclerView，单击、长按事件的实现
 *
 * @param <T> RecyclerView对应的item实体，正常应该与xml对应
 * @param <S> Api请求数据回调
 */
public abstract class BaseLoginListTitleActivity<T, S> extends BaseLoginTitleActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    protected RecyclerView rv;

    /**
     * Reassigned on every requestData call to that call's callback.
     */
    protected ApiCallback<S> request;

    protected List<T> items = new ArrayList<>();
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initViews() {
        srl.setOnRefreshListener(this);
        // The spinner colours come from the shared TxManager configuration rather than from this
        // screen.
        srl.setColorSchemeColors(TxManager.getInstance().getConfig().getRefreshColors());
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Subclasses that override isDividerEnabled to return false get no divider decoration.
        if (isDividerEnabled()) {
            rv.addItemDecoration(new ListDividerDecoration(this, 1));
        }
        // Listeners are attached right after createAdapter returns, so it must not return null.
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    private void requestData() {
        // The spinner is shown before the request starts, and onFinish hides it again.
        srl.setRefreshing(true);
        // The cache flag is read on each request, so isCacheEnabled may answer differently between
        // calls.
        request = new ApiCallback<S>(isCacheEnabled()) {
            @Override
            public void onResult(HttpResult<S> result) {
                BaseLoginListTitleActivity.this.onResult(result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Guards against the bound view having been cleared by the time the request
                // finishes.
                if (srl != null) {
                    srl.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(S data) {
                // Clearing first means a success replaces rows rather than appending them; for
                // example, 3 old rows and null data end with 0 rows.
                items.clear();
                if (data != null) {
                    items.addAll(convertData(data));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onEmpty() {
                // Empty and error responses both drop stale rows before the placeholder view is
                // set.
                items.clear();
                adapter.notifyDataSetChanged();
                showEmptyView(adapter);
            }

            @Override
            public void onError(TxException e) {
                items.clear();
                adapter.notifyDataSetChanged();
                showErrorView(adapter, e);
            }
        };
        // The subclass starts the actual call and must report its outcome through this callback.
        executeRequest(request);
    }

    /** The whole answer of each request, before its data is shown. */
    protected void onResult(HttpResult<S> result) {
    }

    /**
     * 数据为空时展示EmptyView, 可重写自定义
     */
    protected void showEmptyView(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        if (adapter != null) {
            adapter.setEmptyView(EmptyViewHelper.createEmptyView(this, rv));
        }
    }

    /**
     * 请求出错时展示ErrorView, 可重写自定义
     */
    protected void showErrorView(BaseQuickAdapter<T, BaseViewHolder> adapter, TxException e) {
        if (adapter != null) {
            // Retry runs a full requestData, which shows the spinner again and creates a new
            // callback.
            adapter.setEmptyView(EmptyViewHelper.createErrorView(this, rv, e, new EmptyViewHelper.OnRetryListener() {
                @Override
                public void onRetryClick() {
                    requestData();
                }
            }));
        }
    }

    /**
     * 创建adapter, 继承BaseQuickAdapter联系item与数据
     */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * rv是否有分割线
     *
     * @return true 有分割线，false 没有分割线
     */
    protected boolean isDividerEnabled() {
        return true;
    }

    /**
     * 是否开启缓存
     */
    protected boolean isCacheEnabled() {
        // Off by default; the flag is handed to the ApiCallback constructor.
        return false;
    }

    /**
     * 获取数据，即请求数据
     */
    protected abstract void executeRequest(ApiCallback<S> callback);

    /**
     * 将接口返回的复杂对应，转换成RecyclerView的item数据
     */
    protected abstract List<T> convertData(S data);

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
