/*
 * Lists the experts loaded once in initData and searches within that loaded list instead of
 * querying again. The single expertList instance backs the adapter and is also passed to each
 * search. Pressing search on the keyboard builds a fresh ExpertSearchResultFragment over that list
 * and places it in flContent. Emptying the search box hides it again. Tapping a row opens
 * ExpertDetailActivity with the row's id, and two filter drop-downs are toggled so that opening
 * one closes the other.
 */
package com.soltebex.prototype.module.expert.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.module.expert.adapter.ExpertAdapter;
import com.soltebex.prototype.module.expert.fragment.ExpertSearchResultFragment;
import com.soltebex.prototype.module.expert.popup.DropDownPopupWindow;
import com.soltebex.prototype.module.expert.popup.DropDownPopupWindowAlt;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;

import java.util.ArrayList;
import java.util.List;

public class ExpertListActivity extends BaseTitleActivity implements TextWatcher,
        TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {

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
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.pbSearchLoading)
    ProgressBar pbSearchLoading;

    private DropDownPopupWindowAlt hospitalPopup;
    private DropDownPopupWindow otherPopup;
    private ExpertAdapter adapter;
    /**
     * The adapter holds this same list, so clearing and refilling it followed by
     * notifyDataSetChanged updates the rows.
     */
    private List<ExpertBean> expertList = new ArrayList<>();

    private FragmentManager fragmentManager;
    private ExpertSearchResultFragment searchResultFragment;

    @Override
    protected String getTitle2() {
        return "专家列表";
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ExpertListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        fragmentManager = getSupportFragmentManager();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpertAdapter(expertList);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);

        edtSearch.addTextChangedListener(this);
        edtSearch.setOnEditorActionListener(this);
    }

    @Override
    public void initData() {
        addCall(ExpertApi.getExpertList("", new ApiCallback<List<ExpertBean>>(this) {

            @Override
            public void onSuccess(List<ExpertBean> response) {
                // Clearing first makes a repeated success replace the rows instead of appending
                // duplicates.
                expertList.clear();
                expertList.addAll(response);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onEmpty() {
                // An empty or failed load swaps in the adapter's empty view; only the error view
                // receives the exception.
                if (adapter != null) {
                    adapter.setEmptyView(EmptyViewHelper.getEmptyView(ExpertListActivity.this, rvList));
                }
            }

            @Override
            public void onError(TxException e) {
                if (adapter != null) {
                    adapter.setEmptyView(EmptyViewHelper.getErrorView(ExpertListActivity.this, rvList, e));
                }
            }
        }));
    }

    @OnClick({R.id.rlHospital, R.id.rlOther})
    public void onPopWindowClick(View view) {
        if (view.getId() == R.id.rlHospital) {
            // Closing the other popup and resetting its arrow first keeps at most one drop-down
            // open. The null checks skip any popup that was never created.
            if (otherPopup != null && otherPopup.isShowing()) {
                otherPopup.dismiss();
                ivArrowOther.setBackgroundResource(R.drawable.ic_list_down);
            }

            if (hospitalPopup != null && !hospitalPopup.isShowing()) {
                hospitalPopup.showAsDropDown(rlHospital);
                ivArrowHospital.setBackgroundResource(R.drawable.ic_list_up);
            }

        } else if (view.getId() == R.id.rlOther) {
            if (hospitalPopup != null && hospitalPopup.isShowing()) {
                hospitalPopup.dismiss();
                ivArrowHospital.setBackgroundResource(R.drawable.ic_list_down);
            }

            if (otherPopup != null && !otherPopup.isShowing()) {
                otherPopup.showAsDropDown(rlOther);
                ivArrowOther.setBackgroundResource(R.drawable.ic_list_up);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.expert_activity_expert_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Concatenating with "" turns the id into the String that start expects, whatever its
        // type.
        ExpertDetailActivity.start(this, "" + ((ExpertBean) adapter.getData().get(position)).getExpId());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The loading bar is hidden in both branches; the clear button appears only while there is
        // text. Emptying the box also removes the results.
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
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both soft-keyboard search actions and key-driven editor actions trigger the search.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The trimmed text is used, so "  a " searches for "a"; an empty key still produces a
            // result fragment.
            String key = edtSearch.getText().toString().trim();
            hideSoftInput();
            showSearchResult(key, expertList);
        }

        // Returning false leaves the event unconsumed, so the editor's default action handling
        // still runs.
        return false;
    }

    //隐藏搜索结果
    private void hideSearchResult() {
        // Hiding keeps the fragment in place; the next search replaces it with a new instance
        // anyway.
        if (searchResultFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(searchResultFragment);
            transaction.commit();
        }
    }

    private void showSearchResult(String key, List<ExpertBean> list) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every search creates a new fragment and hands it the key and list before commit. replace
        // then swaps out any earlier result in flContent.
        searchResultFragment = new ExpertSearchResultFragment();
        searchResultFragment.filterResults(key, list);
        transaction.replace(R.id.flContent, searchResultFragment);
        transaction.commit();
    }

    @OnClick({R.id.ivSearchClear})
    public void onClearClick(View view) {
        if (view.getId() == R.id.ivSearchClear) {
            // Clearing the text fires afterTextChanged, which hides the clear button and the
            // results.
            edtSearch.getEditableText().clear();
        }
    }
}
