/*
 * Gives a fragment a pull-to-refresh vertical list loaded in one request. initViews sets the theme
 * color, the divider and the adapter from createAdapter. initData, each pull and each retry on the
 * error view call loadData, which builds an ApiCallback and hands it to the subclass's
 * startRequest. The callback's handlers replace items via parseData or install an empty or error
 * view. There is no silent-request hook, the spinner color is set once, and subclasses must also
 * implement onItemClick.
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
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.R2;
import com.soltebex.prototype.baselibrary.ThemeUtils;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T, S> extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter
        .OnItemLongClickListener {

    /**
     * Bound from the layout given by getLayoutId, which reuses the activity list layout, so it
     * must contain srl and rv.
     */
    @BindView(R2.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R2.id.rv)
    protected RecyclerView rv;


    protected BaseQuickAdapter<T, BaseViewHolder> listAdapter;
    protected ApiCallback<S> request;
    private int pageSize = 20;
    private int pageIndex = 0;
    private int total = 0;
    protected List<T> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initViews() {
        // ThemeUtils.getThemeColor is passed to ContextCompat.getColor, so it yields a color
        // resource id that is resolved against the host activity here, once.
        srl.setColorSchemeColors(ContextCompat.getColor(getActivity(), ThemeUtils.getThemeColor()));
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (isDividerEnabled()) {
            rv.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        // The adapter is created once and used immediately, so createAdapter must not return null;
        // loadData relies on listAdapter being set.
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

    private void loadData() {
        // Starts the spinner, which only onFinish turns off.
        srl.setRefreshing(true);
        // As in the Activity variant, shouldBindLifecycle decides whether the callback gets the
        // host to bind to; the flag beside it keeps its default, false.
        request = new ApiCallback<S>(shouldBindLifecycle() ? getActivity() : null, false) {
            @Override
            public void onFinish() {
                super.onFinish();
                // The handlers below only change items, so this notify redraws the list after
                // success, empty or error; srl is null-checked in case the views are gone when the
                // response arrives.
                if (srl != null) {
                    srl.setRefreshing(false);
                }
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(S s) {
                // Each success replaces the whole list; a null response leaves it empty.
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
        startRequest(request);
    }

    /**
     * 展示空布局
     *
     * @param adapter 列表Adapter
     */
    protected void showEmptyView(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        if (adapter != null) {
            // The empty view is built against rv and the host activity, so this needs the fragment
            // attached.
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
            // Retry calls loadData again, repeating the full refresh cycle with a new callback.
            adapter.setEmptyView(EmptyViewHelper.createErrorView(getActivity(), rv, e, new EmptyViewHelper
                    .OnRetryListener() {
                @Override
                public void onRetryClick() {
                    loadData();
                }
            }));
        }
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
     * Returns false so the long press counts as unhandled; override to act on it.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

}
