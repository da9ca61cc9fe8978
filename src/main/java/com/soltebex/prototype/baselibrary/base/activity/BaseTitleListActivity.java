/*
 * Shows a pull-to-refresh vertical list under a title bar, filled by one request per load.
 * initViews wires the swipe layout and RecyclerView to an adapter from createAdapter. initData,
 * each pull and each retry on the error view all call loadData, which builds an ApiCallback and
 * hands it to the subclass's startRequest. The callback's handlers replace the items list from
 * parseData or install an empty or error view. Subclasses supply the adapter, the request and the
 * parsing, and must also implement onItemClick.
 */
package com.soltebex.prototype.baselibrary.base.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.R2;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题栏且带下拉刷新功能的列表Activity基类
 *
 * @param <T> 列表Adapter对应的数据类型
 * @param <S> 请求返回的数据类型
 */
public abstract class BaseTitleListActivity<T, S> extends BaseTitleActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter
        .OnItemLongClickListener {

    /**
     * srl and rv are bound by ButterKnife from the layout returned by getLayoutId, so that layout
     * must contain views with these ids.
     */
    @BindView(R2.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R2.id.rv)
    protected RecyclerView rv;

    protected BaseQuickAdapter<T, BaseViewHolder> listAdapter;
    /**
     * Holds the callback of the latest load; each loadData replaces it, so a subclass reading it
     * sees only the newest request.
     */
    protected ApiCallback<S> request;
    /**
     * Rows backing the list; every callback clears it first, so a load always replaces the
     * contents rather than appending to them.
     */
    protected List<T> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initViews() {
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        if (isDividerEnabled()) {
            rv.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        }
        // createAdapter runs once here and its result is used at once, so it must not return null;
        // item taps go to this class, whose onItemClick is left for subclasses.
        listAdapter = createAdapter();
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemLongClickListener(this);
        rv.setAdapter(listAdapter);
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Every load path ends here: the spinner is shown and tinted with the configured theme color
     * before the request starts, and onFinish hides it.
     */
    private void loadData() {
        srl.setRefreshing(true);
        srl.setColorSchemeColors(TxManager.getInstance().getConfig().getThemeColor());
        // The two callbacks have identical bodies; the override only decides whether the activity
        // is passed to ApiCallback's constructor.
        if (shouldBindLifecycle()) {
            request = new ApiCallback<S>(this, isSilentRequest()) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // The handlers below change items without notifying the adapter, so this
                    // notify is what redraws the list; the null check covers srl having been
                    // cleared before the response arrives.
                    if (srl != null) {
                        srl.setRefreshing(false);
                    }
                    listAdapter.notifyDataSetChanged();
                }

                @Override
                public void onSuccess(S s) {
                    items.clear();
                    // A null response still counts as success and leaves the list empty.
                    if (s != null) {
                        items.addAll(parseData(s));
                    }
                }

                @Override
                public void onEmpty() {
                    items.clear();
                    showEmptyView(listAdapter);
                }

                @Override
                public void onError(TxException e) {
                    items.clear();
                    showErrorView(listAdapter, e);
                }
            };
        } else {
            request = new ApiCallback<S>(isSilentRequest()) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (srl != null) {
                        srl.setRefreshing(false);
                    }
                    listAdapter.notifyDataSetChanged();
                }

                @Override
                public void onSuccess(S s) {
                    items.clear();
                    if (s != null) {
                        items.addAll(parseData(s));
                    }
                }

                @Override
                public void onEmpty() {
                    items.clear();
                    showEmptyView(listAdapter);
                }

                @Override
                public void onError(TxException e) {
                    items.clear();
                    showErrorView(listAdapter, e);
                }
            };
        }
        startRequest(request);
    }

    /**
     * 展示空布局
     *
     * @param adapter 列表Adapter
     */
    protected void showEmptyView(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        if (adapter != null) {
            adapter.setEmptyView(EmptyViewHelper.createEmptyView(this, rv));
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
            // The retry button reruns loadData, so a failed load can be repeated without leaving
            // the screen.
            adapter.setEmptyView(EmptyViewHelper.createErrorView(this, rv, e, new EmptyViewHelper
                    .OnRetryListener() {
                @Override
                public void onRetryClick() {
                    loadData();
                }
            }));
        }
    }

    /**
     * 设置下拉刷新状态
     *
     * @param refreshing 是否正在刷新
     */
    public void setRefreshing(boolean refreshing) {
        // Unlike onFinish this does not check srl for null, so it relies on the views having been
        // bound.
        this.srl.setRefreshing(refreshing);
    }

    /**
     * 解析数据，子类可以重写
     *
     * @param data 接口返回的数据
     * @return List<T>
     */
    protected abstract List<T> parseData(S data);

    /**
     * 请求具体接口，由子类完成
     *
     * @param callback 返回时的回调
     */
    protected abstract void startRequest(ApiCallback<S> callback);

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
     * 是否使用默认加载由对话框
     * 默认false,使用
     *
     * @return true/false
     */
    protected boolean isSilentRequest() {
        return false;
    }

    /**
     * Returns false, reporting the long press as not handled; subclasses override it to react.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

}
