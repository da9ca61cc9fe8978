/*
 * Shows a paged, pull-to-refresh list of experts, filtered by a hospital type, an expert type and
 * an optional search keyword. initView wires up the swipe layout, the adapter and the search box.
 * initData then fetches the filter categories and the first page. Refresh, load-more, editor
 * search and popup selections all end in requestExperts, which sends the current expertTypeId and
 * hospitalTypeId with a page number and keyword, then either replaces or appends to expertList.
 * currentPage is shared paging state: refresh and search reset it to 1, and load-more increments
 * it before requesting.
 */
package com.soltebex.prototype.module.v3consult.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.baselibrary.ColorUtils;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.module.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.module.expert.fragment.ExpertSearchResultFragment;
import com.soltebex.prototype.module.expert.model.ExpertCateBean;
import com.soltebex.prototype.module.expert.model.ExpertResult;
import com.soltebex.prototype.module.expert.view.ExpertTypePopup;
import com.soltebex.prototype.module.expert.view.HospitalTypePopup;
import com.soltebex.prototype.common.expert.adapter.ExpertListAdapter;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ExpertFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Built over expertList itself, so changing that list and calling notifyDataSetChanged is how
     * results reach the screen.
     */
    private ExpertListAdapter expertAdapter;
    /**
     * Cleared when a first page loads and appended to for later pages.
     */
    private List<ExpertBean> expertList = new ArrayList<>();



    /**
     * Both stay null until the category request succeeds and setupFilters builds them, so taps on
     * the filter bars before then do nothing.
     */
    private HospitalTypePopup hospitalPopup;
    private ExpertTypePopup otherPopup;

    /**
     * Sent with every expert request. "-1" is also the id of the reset/all entries that
     * setupFilters puts first, so picking those entries restores the starting filter.
     */
    private String expertTypeId = "-1", hospitalTypeId = "-1";

    /**
     * Taken from the host activity in initView and used only by hideSearchResult.
     */
    private FragmentManager fragmentManager;
    private ExpertSearchResultFragment searchResultFragment;

    /**
     * Page of the most recent request that did not fail; onLoadMoreRequested increments it and onRefresh or an
     * editor search sets it back to 1.
     */
    private int currentPage = 1;

    @BindView(R.id.rlHospital)
    RelativeLayout rlHospital;
    @BindView(R.id.tvHospital)
    TextView tvHospital;
    @BindView(R.id.ivArrowHospital)
    ImageView ivArrowHospital;
    @BindView(R.id.rlOther)
    RelativeLayout rlOther;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.ivArrowOther)
    ImageView ivArrowOther;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivSearchClear)
    ImageView ivSearchClear;
    @BindView(R.id.pbSearchLoading)
    ProgressBar pbSearchLoading;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srl)
    protected SwipeRefreshLayout srl;
    /**
     * Sent as the size of every page request.
     */
    protected int pageSize = 10;

    /**
     * 获取专家分类
     */
    private void loadFilters() {
        // On success the returned categories build both popups; on error nothing happens, so the
        // popups stay null.
        this.addCall(ExpertApi.getExpertCategories(new HttpCallback<HttpResult<ExpertCateBean>>() {
            @Override
            public void onSuccess(HttpResult<ExpertCateBean> stringHttpResult) {
                setupFilters(stringHttpResult.getData());
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    private void hideSearchResult() {
        // Does nothing unless a search result fragment is present; afterTextChanged calls this
        // whenever the search text becomes empty.
        if (searchResultFragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.hide(searchResultFragment);
            ft.commit();
        }
    }

    public static Fragment newInstance() {
        return new ExpertFragment();
    }

    /**
     * Hides the keyboard only when the input method manager reports active; setUserVisibleHint
     * catches any exception thrown from here, such as getActivity() returning null.
     */
    public void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The clear icon follows whether there is text, and the spinner is hidden in both
        // branches.
        if (TextUtils.isEmpty(s.toString())) {
            ivSearchClear.setVisibility(View.GONE);
            pbSearchLoading.setVisibility(View.GONE);
            //隐藏搜索结果
            hideSearchResult();
        } else {
            ivSearchClear.setVisibility(View.VISIBLE);
            pbSearchLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void initData() {
        // The two requests start independently; the list request uses the current ids (initially
        // "-1") and does not wait for the categories.
        loadFilters();
        //这个初始化加载的数据
        loadExperts(1, true);
    }


    @Override
    public void initView() {
        // The callbacks of requestExperts use expertAdapter without a null check in onData, so
        // this setup has to be in place before any expert response arrives.
        srl.setOnRefreshListener(this);
        srl.setColorSchemeColors(ContextCompat.getColor(getContext(), ColorUtils.getThemeColorRes()));
        fragmentManager = (getActivity()).getSupportFragmentManager();

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        expertAdapter = new ExpertListAdapter(expertList);
        expertAdapter.setOnItemClickListener(this);
        // onLoadMoreRequested is called for rvList only while load-more is enabled; loadExperts
        // and the response callbacks switch it on and off.
        expertAdapter.setOnLoadMoreListener(this, rvList);
        rvList.setAdapter(expertAdapter);


        edtSearch.addTextChangedListener(this);
        edtSearch.setOnEditorActionListener(this);
    }

    /**
     * Clearing the editable fires afterTextChanged with empty text, which hides the clear icon and
     * the search result.
     */
    @OnClick(R.id.ivSearchClear)
    public void onClearClick(View v) {
        int id = v.getId();
        if (id == R.id.ivSearchClear) {
            edtSearch.getEditableText().clear();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A search starts for the search action, or for IME_NULL when a key event is
        // present. Example: Enter on a hardware keyboard gives IME_NULL with an event, so page 1
        // is requested with firstLoad true and replaces the list. Returning false leaves the
        // default editor handling in place.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput();
                currentPage = 1;
                requestExperts(1, pageSize, edtSearch.getText().toString(), true);
            }
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Looks up the tapped item in the adapter's data, which is expertList, and passes its id
        // on as a string.
        ExpertBean expert = (ExpertBean) baseQuickAdapter.getData().get(position);
        ExpertDetailActivity.start(getContext(), expert.getExpId() + "");
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request. Example: after pages 1 and 2 have loaded, this asks for
        // page 3. Without a keyword it goes through loadExperts, which disables the swipe layout
        // during the load; with a keyword it calls requestExperts directly.
        currentPage++;
        if (TextUtils.isEmpty(edtSearch.getText().toString())) {
            loadExperts(currentPage, false);
        } else {
            requestExperts(currentPage, pageSize, edtSearch.getText().toString(), false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.expert_activity_expert_list;
    }

    @OnClick({R.id.rlHospital, R.id.rlOther})
    public void onPopWindowClick(View v) {

        // Closes the other popup before showing this one, so at most one is open. The arrow turns
        // up here and back down in the dismiss listeners set in setupFilters. A tap while this
        // popup is already showing does nothing.
        int id = v.getId();
        if (id == R.id.rlHospital) {
            if (otherPopup != null) {
                if (otherPopup.isShowing()) {
                    otherPopup.dismiss();
                }
            }
            if (hospitalPopup != null) {
                if (!hospitalPopup.isShowing()) {
                    hospitalPopup.showPopupWindow(rlHospital);
                    ivArrowHospital.setBackgroundResource(R.drawable.ic_list_up);
                }
            }
        } else if (id == R.id.rlOther) {
            if (hospitalPopup != null) {
                if (hospitalPopup.isShowing()) {
                    hospitalPopup.dismiss();
                }
            }
            if (otherPopup != null) {
                if (!otherPopup.isShowing()) {
                    otherPopup.showPopupWindow(rlOther);
                    ivArrowOther.setBackgroundResource(R.drawable.ic_list_up);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging at 1 with firstLoad true, so the results replace the list instead of
        // being appended.
        currentPage = 1;
        if (TextUtils.isEmpty(edtSearch.getText().toString())) {
            loadExperts(currentPage, true);
        } else {
            requestExperts(currentPage, pageSize, edtSearch.getText().toString(), true);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hides the keyboard when the fragment stops being visible; any exception is printed and
        // not rethrown.
        super.setUserVisibleHint(isVisibleToUser);

        try {
            if (!isVisibleToUser) {

                HideKeyboard(edtSearch);
            }
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append("不可见");
            sb.append("--+");
            sb.append(e.toString());
        }


    }

    private void setupFilters(ExpertCateBean expertCateBean) {
        // Each list from the response gets a reset/all entry with id -1 inserted at index 0, so
        // the first choice in each popup restores the initial filter. Selecting any item stores
        // its id, reloads page 1 as a first load so the filtered results replace the list, and
        // closes the popup.
        List<ExpertCateBean.HospitalTypeBean> hospitalFilter = expertCateBean.getHospitalType();

        ExpertCateBean.HospitalTypeBean hospitalTypeBean_ = new ExpertCateBean.HospitalTypeBean();
        hospitalTypeBean_.setText("重置");
        hospitalTypeBean_.setType("-1");
        hospitalFilter.add(0, hospitalTypeBean_);
        hospitalPopup = new HospitalTypePopup(getContext(), hospitalFilter, 1);
        hospitalPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArrowHospital.setBackgroundResource(R.drawable.ic_list_down);
            }
        });
        hospitalPopup.setOnItemSelectListener((position, item) -> {
            hospitalTypeId = item.getType();
            currentPage = 1;
            loadExperts(1, true);
            hospitalPopup.dismiss();
        });

        List<ExpertCateBean.ExpertTypeBean> otherFilter = expertCateBean.getExpertType();
        ExpertCateBean.ExpertTypeBean expertTypeBean_ = new ExpertCateBean.ExpertTypeBean();
        expertTypeBean_.setTypeName("全部");
        expertTypeBean_.setId_(-1);
        otherFilter.add(0, expertTypeBean_);
        otherPopup = new ExpertTypePopup(getContext(), otherFilter, 1);
        otherPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArrowOther.setBackgroundResource(R.drawable.ic_list_down);
            }
        });
        otherPopup.setOnItemSelectListener((position, item) -> {
            // The expert-type id is an integer here and becomes a string. For example, -1 becomes
            // "-1", the same as the initial expertTypeId.
            expertTypeId = item.getId_() + "";
            currentPage = 1;
            loadExperts(1, true);
            otherPopup.dismiss();
        });

    }

    private void loadExperts(int page, boolean firstLoad) {
        // A first load shows the refresh spinner and turns load-more off so the list cannot
        // request a next page during the reload. A later page disables the swipe layout instead,
        // so a pull cannot start a refresh while that page loads. Every requestExperts callback
        // enables it again.
        if (firstLoad) {
            srl.setRefreshing(true);
            expertAdapter.setEnableLoadMore(false);
        } else {
            srl.setEnabled(false);
            srl.setRefreshing(false);
        }
        // The keyword is null when the search box is empty and is otherwise the current text. Both
        // branches send the same keyword, so the outer check does not change the request.
        if (TextUtils.isEmpty(expertTypeId) && TextUtils.isEmpty(hospitalTypeId)) {
            requestExperts(page, pageSize, null, firstLoad);
        } else {
            if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                requestExperts(page, pageSize, null, firstLoad);
            } else {
                requestExperts(page, pageSize, edtSearch.getText().toString(), firstLoad);
            }
        }
    }

    private void requestExperts(int page, int size, String keyWord, boolean firstLoad) {
        // Page and size are sent as strings; for example, page 2 with size 10 is sent as "2" and
        // "10". The callbacks check srl and expertAdapter for null because unbind sets the view
        // fields to null and a response can arrive later.
        this.addCall(ExpertApi.getExperts(expertTypeId, hospitalTypeId, page + "", size + "", keyWord, new ApiError<ExpertResult>(getContext()) {
            // An empty response stops the spinner, enables the swipe layout again, shows the empty
            // view and turns load-more off; a first load clears expertList, a later page keeps its rows.
            @Override
            public void onEmpty() {
                if (null != srl) {
                    srl.setRefreshing(false);
                    if (!srl.isEnabled()) {
                        srl.setEnabled(true);
                    }
                }
                if (expertAdapter != null) {
                    if (firstLoad) {
                        expertList.clear();
                        expertAdapter.notifyDataSetChanged();
                    }
                    expertAdapter.setEmptyView(ErrorViewHelper.createEmptyView(ExpertFragment.this.getContext(), rvList));
                    expertAdapter.setEnableLoadMore(false);
                    expertAdapter.loadMoreComplete();
                }
            }

            // Example: page 1 with 10 items, then page 2 with 4 items, gives 14 rows. Load-more
            // stays on after page 2 because it returned items, and it turns off only when a page
            // comes back with none. The empty view is set only when the whole list is empty.
            @Override
            public void onSuccess(ExpertResult expertResult) {
                if (null != srl) {
                    srl.setRefreshing(false);
                    if (!srl.isEnabled()) {
                        srl.setEnabled(true);
                    }
                }
                if (firstLoad) {
                    expertList.clear();
                }
                expertList.addAll(expertResult.getResultList());
                expertAdapter.notifyDataSetChanged();
                if (expertList.size() == 0) {
                    expertAdapter.setEmptyView(ErrorViewHelper.createEmptyView(ExpertFragment.this.getContext(), rvList));
                }
                if (expertResult.getResultList().size() > 0) {
                    expertAdapter.setEnableLoadMore(true);
                } else {
                    expertAdapter.setEnableLoadMore(false);
                }
                expertAdapter.loadMoreComplete();
            }

            // On failure the error view is set and the pending load-more is marked failed;
            // expertList keeps its current rows.
            @Override
            public void onError(TxException e) {
                if (null != srl) {
                    srl.setRefreshing(false);
                    if (!srl.isEnabled()) {
                        srl.setEnabled(true);
                    }
                }
                if (expertAdapter != null) {
                    expertAdapter.setEmptyView(ErrorViewHelper.createErrorView(ExpertFragment.this.getContext(), rvList, e));
                    expertAdapter.loadMoreFail();
                    if (!firstLoad) {
                        currentPage = page - 1;
                    }
                }

            }

            @Override
            public void onResult(HttpResult<ExpertResult> result) {

            }
        }));
    }


}
