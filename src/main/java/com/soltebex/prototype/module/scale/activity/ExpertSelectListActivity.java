/*
 * Lets the user pick one expert from a paged, searchable list and then opens a test web page whose
 * URL carries that expert's id. The pull-to-refresh base class calls requestRefresh and requestLoadMore,
 * and both go through loadExperts, which sends the search box text and page number to ExpertApi
 * and fills dataList in the callback. A selection lives in three places that item clicks keep in
 * step: each ExpertBean's selected flag, the adapter's selected position and the selectedExpert
 * field. selectedCount only drives the confirm label and the check before leaving, and onResume
 * sets it back to zero each time the screen returns.
 */
package com.soltebex.prototype.module.scale.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.TestBean;
import com.soltebex.prototype.baselibrary.base.activity.BasePullToRefreshListTitleActivity;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.common.expert.adapter.ExpertListAdapter;
import com.soltebex.prototype.common.scale.util.ScaleUrlHelper;
import com.soltebex.prototype.module.expert.model.ExpertResult;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * Acts as its own editor-action listener so the keyboard's search key starts a new query; the
 * TextWatcher methods are empty.
 */
public class ExpertSelectListActivity extends BasePullToRefreshListTitleActivity<ExpertBean, Object> implements TextView
        .OnEditorActionListener,
        TextWatcher {
    /**
     * The click handler only updates the count while it is at most this value, and it only ever
     * writes 1 or 0, so the label reads 0 or 1. Both counters are static, so every instance of
     * this activity shares them.
     */
    private static int maxSelectCount = 1;
    private static int selectedCount;
    /**
     * One-based page number sent to the API. It is reset to 1 on every refresh or search and
     * raised by one before each load-more.
     */
    private int currentPage = 1;

    private MaterialDialog loadingDialog;

    private EditText edtSearch;

    /**
     * The expert whose id goes into the test URL. After every page load it is also used to mark
     * the matching row again.
     */
    private ExpertBean selectedExpert;

    /**
     * The TestBean travels as the Serializable extra "data", which initView reads back. The cast
     * throws ClassCastException if the object does not implement Serializable.
     */
    public static void newInstance(Context context, TestBean testBean) {
        Intent intent = new Intent(context, ExpertSelectListActivity.class);
        intent.putExtra("data", (Serializable) testBean);
        context.startActivity(intent);
    }

    @Override
    protected int computeRefreshPosition(List list) {
        return list.size();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void initView() {
        super.initView();

        // This must be read before the confirm button can be used, because the click builds the
        // URL from the bean's QId and scale weight.
        testBean = (TestBean) getIntent().getSerializableExtra("data");
        edtSearch = findViewById(R.id.edtSearch);
        edtSearch.setVisibility(View.VISIBLE);

        // Built once here and shown only when confirm proceeds. onStop and onDestroy dismiss it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("专家选择");
        builder.content("正在跳转中...");
        // 进度条，不确定模式
        builder.progress(true, 0);
        loadingDialog = builder.build();

        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setTextColor(Color.BLACK);
        getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getRightTextView().setText("(已选" + selectedCount + ")确定");
        // With a selection, the dialog is shown and the test page opens at the scale test URL with
        // "&doctorId=" and the expert id appended; for example, expId "12" adds "&doctorId=12".
        // With no selection, a toast asks the user to choose.
        getRightTextView().setOnClickListener(v -> {
            if (selectedCount > 0) {
                loadingDialog.show();
                TestWebViewActivity.start(this, "测试详情",
                        ScaleUrlHelper.getTestUrl(testBean.getQId(), testBean.getScaleWeigh()) +
                                "&doctorId=" +
                                selectedExpert.getExpId());

                // Finishing right after the launch takes this list off the back stack, so Back
                // from the test page does not return here.
                finish();
            } else {
                ToastUtils.showToast(this, "请选择专家...");
            }
        });

        edtSearch.setOnEditorActionListener(this);
        edtSearch.addTextChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is closed
        // first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action reloads. The page goes back to 1 and init is true, so the results
        // replace the list. Returning false leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput();
            currentPage = 1;
            loadExperts(currentPage, pageSize, true);
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single-choice toggle with three cases: nothing selected yet, the same row tapped again,
        // or a different row tapped.
        ExpertBean expertBean = (ExpertBean) adapter.getItem(position);
        ExpertListAdapter expertListAdapter = (ExpertListAdapter) adapter;

        // -1 from the adapter means no row is selected.
        int previousClickPosition = expertListAdapter.getSelectedPosition();
        // The index comes from dataList.indexOf, so it is the first element equal to the clicked
        // bean, not the raw adapter position.
        int currentClickPosition = dataList.indexOf(expertBean);
        // Nothing selected yet: the tapped row's flag is flipped and its position recorded.
        if (previousClickPosition == -1) {
            expertBean.setSelectedState(!expertBean.isSelectedState());
            expertListAdapter.setSelectedPosition(currentClickPosition);
            if (selectedCount <= maxSelectCount) {
                selectedCount = 1;
                getRightTextView().setText("(已选" + selectedCount + ")确定");
            }
            if (expertBean.isSelectedState()) {
                selectedExpert = expertBean;
            }
        } else {
            // Same row again: the flag flips. The position becomes -1, selectedExpert null and the
            // count 0 when it turns off; all three are set again when it turns on.
            if (previousClickPosition == currentClickPosition) {
                expertBean.setSelectedState(!expertBean.isSelectedState());
                expertListAdapter.setSelectedPosition(expertBean.isSelectedState() ? currentClickPosition :
                        -1);
                if (selectedCount <= maxSelectCount) {
                    selectedCount = expertBean.isSelectedState() ? 1 : 0;
                    getRightTextView().setText("(已选" + selectedCount + ")确定");
                }
                if (expertBean.isSelectedState()) {
                    selectedExpert = expertBean;
                } else {
                    selectedExpert = null;
                }

            } else {
                // Different row: the old row's flag is flipped off and the new one's on, and the
                // position moves. For example, with row 2 selected, tapping row 5 clears row 2,
                // sets row 5, stores position 5 and keeps the count at 1.
                ExpertBean previousExpertBean = dataList.get(previousClickPosition);
                previousExpertBean.setSelectedState(!previousExpertBean.isSelectedState());
                expertBean.setSelectedState(!expertBean.isSelectedState());
                expertListAdapter.setSelectedPosition(currentClickPosition);
                if (selectedCount <= maxSelectCount) {
                    selectedCount = 1;
                    getRightTextView().setText("(已选" + selectedCount + ")确定");
                }

                if (expertBean.isSelectedState()) {
                    selectedExpert = expertBean;
                }
            }
        }
        // Up to two rows change, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count goes to 0 while selectedExpert is kept, so after returning here the confirm
        // button shows a toast until a row is tapped again.
        selectedCount = 0;
        getRightTextView().setText("(已选" + selectedCount + ")确定");
    }

    @Override
    protected void onStop() {
        // Confirm calls finish right after showing the dialog, so this is usually where that
        // dialog is closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onStop();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected List parseList(Object data) {
        // The raw response object is cast and passed through prepareExperts, which returns it
        // unchanged here but can be overridden.
        List<ExpertBean> experts = (List<ExpertBean>) data;
        prepareExperts(experts);
        return experts;
    }

    @Override
    protected void requestRefresh(int size, String kw, ApiCallback apiError) {
        // The kw argument is ignored; loadExperts reads the search text from edtSearch itself.
        currentPage = 1;
        loadExperts(currentPage, size, true);
    }

    @Override
    protected BaseQuickAdapter<ExpertBean, BaseViewHolder> createAdapter() {
        return new ExpertListAdapter(dataList);
    }

    @Override
    protected int computeLoadMorePosition(List list) {
        return list.size();
    }

    protected List<ExpertBean> prepareExperts(List<ExpertBean> experts) {
        return experts;
    }

    private TestBean testBean;

    @Override
    protected void requestLoadMore(int size, String kw, ApiCallback apiError) {
        // The page is raised before loading, and init is false, so the results are appended.
        currentPage++;
        loadExperts(currentPage, size, false);
    }

    private void loadExperts(int currentPage, int pageSize, boolean init) {
        String result = edtSearch.getText().toString();
        // The first two arguments are fixed at "-1", and an empty search box sends an empty
        // keyword.
        addCallList(ExpertApi.getExpertList("-1", "-1", currentPage + "", pageSize + "", TextUtils
                        .isEmpty(result) ? "" : result,
                new ApiError<ExpertResult>(this) {

                    @Override
                    public void onEmpty() {
                        // Every callback stops the refresh spinner and turns swipe-to-refresh back
                        // on.
                        if (srl != null) {
                            srl.setRefreshing(false);
                            if (!srl.isEnabled()) {
                                srl.setEnabled(true);
                            }
                        }
                        // An empty first page shows the empty view. An empty later page ends
                        // paging.
                        if (init) {
                            if (adapter != null) {
                                adapter.setEmptyView(ErrorViewHelper.createEmptyView(ExpertSelectListActivity
                                        .this, rv));
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onSuccess(ExpertResult expertResult) {
                        if (srl != null) {
                            srl.setRefreshing(false);
                            if (!srl.isEnabled()) {
                                srl.setEnabled(true);
                            }
                        }
                        // On a first page, the list is cleared, and load-more is enabled only when
                        // a full page arrived.
                        if (init) {
                            dataList.clear();
                            if (expertResult.getResultList().size() >= pageSize) {
                                adapter.setEnableLoadMore(true);
                            }
                        }
                        if (init) {
                            dataList.clear();
                            ((ExpertListAdapter) (adapter)).setSelectedPosition(-1);
                        }
                        dataList.addAll(expertResult.getResultList());
                        // The selection survives reloads by matching expId with equals; only the
                        // first match is marked and becomes the adapter's position.
                        if (selectedExpert != null) {
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i)
                                        .getExpId()
                                        .equals(selectedExpert.getExpId())) {
                                    dataList.get(i).setSelectedState(true);
                                    ((ExpertListAdapter) (adapter)).setSelectedPosition(i);
                                    break;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        srl.setRefreshing(false);
                        // A short page ends paging. With pageSize 10, 7 results call loadMoreEnd,
                        // while 10 call loadMoreComplete, so scrolling further asks for the next
                        // page.
                        if (expertResult.getResultList().size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResult(HttpResult<ExpertResult> httpResult) {

                    }

                    @Override
                    public void onError(TxException e) {
                        if (srl != null) {
                            srl.setRefreshing(false);
                            if (!srl.isEnabled()) {
                                srl.setEnabled(true);
                            }
                        }
                        // A first-page failure shows the error view. On later pages, result code
                        // 30041 ends paging like an empty page, and any other code marks the
                        // load-more as failed so the adapter offers a retry.
                        if (init) {
                            if (adapter != null) {
                                adapter.setEmptyView(ErrorViewHelper.createErrorView(ExpertSelectListActivity
                                        .this, rv, e));
                            }
                        } else {
                            if (e.getResultCode() == 30041) {
                                adapter.loadMoreEnd();
                            } else {
                                ExpertSelectListActivity.this.currentPage--;
                                adapter.loadMoreFail();
                            }
                        }
                    }
                }));
    }

    @Override
    protected String getTitle2() {
        return "选择专家";
    }

    protected boolean isLoadMoreEnabled() {
        // The base class does not ask this; it always pages and calls requestLoadMore.
        return true;
    }
}
