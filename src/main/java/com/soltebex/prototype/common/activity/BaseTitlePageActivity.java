/*
 * Title-bar list screen built from a pull-to-refresh layout, a RecyclerView with a subclass-made
 * adapter, and an optional search box. loadData resets to page 1 and asks the subclass for the
 * first page. When supportsPaging is true, the adapter's load-more then calls loadNextPage, which
 * appends each further page until none follows. Every request reports through one ApiError kept in
 * dataCallback, which each load replaces. The typed keyword is held in searchKeyword and sent with
 * every request, and empty or failed results swap in an empty view or a retry view.
 */
package com.soltebex.prototype.common.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.DividerItemDecoration;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.txutils.ThemeManager;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有标题、搜索框、RecyclerView、加载刷新
 *
 * @param <T> list 的数据类型
 */
public abstract class BaseTitlePageActivity<T> extends BaseTitleActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    protected RecyclerView rv;
    @BindView(R.id.edtSearch)
    CleanableEditText edtSearch;

    /**
     * Built once in initView; loadData and all callbacks dereference it, so it must exist before
     * any load.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    /**
     * Stays null until search text is typed. It is kept trimmed and passed unchanged to both
     * request methods.
     */
    private String searchKeyword;
    /**
     * Last page asked for. loadData sets it to 1 and load-more increments it before each request,
     * so the first load-more asks for page 2.
     */
    private int pageNumber = 1;
    /**
     * Replaced on every load; the subclass receives it and must report its result through it.
     */
    protected ApiError<PageResult<T>> dataCallback;

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * Called only from load-more, with page numbers from 2 upward.
     */
    protected abstract void requestPage(int pageNumber, String searchKeyword,
                                        ApiError<PageResult<T>> callback);

    /**
     * Called on every first load, refresh, search and retry, with the current keyword, which may
     * be null.
     */
    protected abstract void requestFirstPage(String searchKeyword,
                                             ApiError<PageResult<T>> callback);

    private void loadNextPage() {
        // On success the items are appended, and the page bean's hasNext decides whether load-more
        // stays open or ends. An empty or null reply ends load-more, and an error marks the
        // load-more as failed.
        dataCallback = new ApiError<PageResult<T>>(showsLoading()) {

            @Override
            public void onEmpty() {
                adapter.loadMoreEnd();
            }

            @Override
            public void onSuccess(PageResult<T> response) {
                if (response != null) {
                    //提供进行自定义
                    List<T> list = extractItems(response);
                    adapter.addData(list);
                    if (response.getPageBean().isHasNext()) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(TxException de) {
                if (dataCallback == this) {
                    pageNumber--;
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onResult(HttpResult<PageResult<T>> result) {

            }
        };
        // The counter advances before the request and steps back if it fails; loadData resets it.
        requestPage(++pageNumber, searchKeyword, dataCallback);
    }

    @Override
    public void initData() {
        // The first list load starts as part of data setup.
        loadData();
    }

    @Override
    public void initView() {
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        if (hasDivider()) {
            rv.addItemDecoration(new DividerItemDecoration(this, 1));
        }
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setEnableLoadMore(true);
        // Tied to rv so the adapter can trigger it when the list scrolls near its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rv);
        rv.setAdapter(adapter);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_base_list_title;
    }

    protected void loadData() {
        // Load-more is switched off while the first page loads so a scroll cannot request page 2
        // early. Only the paging callback turns it back on, so without paging it stays off.
        adapter.setEnableLoadMore(false);
        srl.setRefreshing(true);
        srl.setColorSchemeColors(ThemeManager.getInstance().getThemeConfig().getThemeColor());

        if (supportsPaging()) {
            // Paging first-page callback: a reply replaces the list and null shows the empty view.
            // Empty and error results clear the list and show the matching view.
            dataCallback = new ApiError<PageResult<T>>(this, showsLoading()) {

                @Override
                public void onSuccess(PageResult<T> response) {
                    if (null != response) {
                        //提供进行自定义
                        adapter.setNewData(extractItems(response));
                    } else {
                        showEmptyView(adapter);
                    }
                }

                @Override
                public void onResult(HttpResult<PageResult<T>> result) {

                }

                @Override
                public void onEmpty() {
                    adapter.setNewData(new ArrayList<>());
                    showEmptyView(adapter);
                }

                @Override
                public void onError(TxException de) {
                    adapter.setNewData(new ArrayList<>());
                    showErrorView(adapter, de);
                }

                @Override
                public void onComplete() {
                    // Load-more is re-enabled first, then disableLoadMoreIfNotFullPage turns it
                    // off again when the first page does not fill the screen, so short lists never
                    // ask for page 2.
                    BaseTitlePageActivity.this.adapter.setEnableLoadMore(true);
                    super.onComplete();
                    // srl may already be null if the views were unbound before the reply arrived.
                    if (srl != null) {
                        srl.setRefreshing(false);
                    }
                    adapter.notifyDataSetChanged();
                    adapter.disableLoadMoreIfNotFullPage();
                }
            };
        } else {
            dataCallback = new ApiError<PageResult<T>>(showsLoading()) {

                @Override
                public void onEmpty() {
                    adapter.setNewData(new ArrayList<>());
                    showEmptyView(adapter);
                }

                @Override
                public void onSuccess(PageResult<T> response) {
                    // Without paging, a null reply and a reply with an empty result list are
                    // treated the same: the list is cleared and the empty view shown.
                    if (null != response && response.getResultList().size() != 0) {
                        //提供进行自定义
                        adapter.setNewData(extractItems(response));
                    } else {
                        adapter.setNewData(new ArrayList<>());
                        showEmptyView(adapter);
                    }
                }

                @Override
                public void onResult(HttpResult<PageResult<T>> result) {

                }

                @Override
                public void onError(TxException de) {
                    adapter.setNewData(new ArrayList<>());
                    showErrorView(adapter, de);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (srl != null) {
                        srl.setRefreshing(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            };
        }
        // Reset just before the request, so the next load-more asks for page 2 whatever was loaded
        // before.
        pageNumber = 1;
        requestFirstPage(searchKeyword, dataCallback);
    }

    //可重写，从返回结果中取出列表数据
    protected List<T> extractItems(PageResult<T> response) {
        // Both first-page callbacks and load-more go through here, so an override changes every
        // page.
        return response.getResultList();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1 with the current keyword.
        loadData();
    }

    public void setRefreshing(boolean isRefresh) {
        srl.setRefreshing(isRefresh);
    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves long clicks unhandled unless a subclass overrides this.
        return false;
    }

    protected boolean hasDivider() {
        return true;
    }

    /**
     * Off by default, which makes the list show a single response.
     */
    protected boolean supportsPaging() {
        return false;
    }

    /**
     * Passed to every ApiError this class creates.
     */
    protected boolean showsLoading() {
        return false;
    }

    protected boolean requiresLogin() {
        return false;
    }

    @Override
    protected void initViewAndData() {
        // A missing required login redirects and finishes before the superclass setup, so no list
        // views are initialised.
        if (requiresLogin() && !UserManager.isLogin()) {
            toast(getString(R.string.login_first));
            LoginActivity.start(this);
            finish();
            return;
        }
        super.initViewAndData();
    }

    /**
     * 启用搜索框并设置hint，搜索时以输入的关键字重新加载第一页，
     * 关键字会传给 requestFirstPage 和 requestPage
     */
    protected void setupSearch(String hint) {
        edtSearch.setVisibility(View.VISIBLE);
        // A null or empty hint keeps the hint from the layout.
        if (!TextUtils.isEmpty(hint)) {
            edtSearch.setHint(hint);
        }
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A reload happens for the search action, or for the unspecified action on its key
                // down event. Returning false lets the editor still apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (actionId == EditorInfo.IME_NULL
                        && event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    hideSoftInput();
                    loadData();
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The keyword updates on every edit but is used only at the next load, so typing
                // alone never reloads; a later pull-to-refresh also picks up the new text.
                searchKeyword = editable.toString().trim();
            }
        });
    }

    protected void showEmptyView(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        // The view is set as the adapter's empty view, which shows while the list has no items.
        if (adapter != null) {
            adapter.setEmptyView(ErrorViewHelper.getEmptyView(this, rv));
        }
    }

    protected void showErrorView(BaseQuickAdapter<T, BaseViewHolder> adapter, TxException de) {
        if (adapter != null) {
            // Retry on the error view reloads from page 1.
            adapter.setEmptyView(ErrorViewHelper.getErrorView(this, rv, de, new ErrorViewHelper.RetryListener() {
                @Override
                public void onRetryClick() {
                    loadData();
                }
            }));
        }
    }


}
