/*
 * Shows the current user's doctor tests of one type in a list and opens a result web page when one
 * is tapped. newInstance stores the type in the arguments, initView reads it back and builds the
 * adapter, and initData fetches the list through loadData, whose callbacks feed the adapter or
 * show a retryable error view. The callbacks leave the adapter alone until initView has created
 * it, and the pull gesture is disabled, so the spinner is only reset when the request finishes.
 */
package com.soltebex.prototype.module.questioin.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.module.questioin.model.DoctorTestBean;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.soltebex.prototype.ui.question.adapter.DoctorTestAdapter;
import com.soltebex.prototype.common.scale.util.ScaleUrlHelper;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class QuestionCSJYFragment extends BaseFragment {

    private int type;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Empty list that seeds the adapter; loadData never writes to it and passes results to the
     * adapter instead.
     */
    List<DoctorTestBean> dataList = new ArrayList<>();

    public static QuestionCSJYFragment newInstance(int type) {
        QuestionCSJYFragment fragment = new QuestionCSJYFragment();

        Bundle args = new Bundle();
        // initView reads this key back, so the fragment must be built here for getArguments to be
        // non-null.
        args.putInt("key_1", type);

        fragment.setArguments(args);
        return fragment;
    }

    // 按当前用户和类型加载列表
    private void loadData() {
        addCall(ExpertApi.getDoctorTests(UserManager.getInstance().getId_(), String.valueOf(type), new HttpCallback<HttpResult<List<DoctorTestBean>>>(false) {
            @Override
            public void onFinish() {
                super.onFinish();
                srl.setRefreshing(false);
            }

            @Override
            public void onSuccess(HttpResult<List<DoctorTestBean>> result) {
                String message = "onSuccess: " + new Gson().toJson(result);
                if (adapter != null) {
                    adapter.setNewData(result.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(TxException e) {
                if (adapter != null) {
                    // The retry action calls initData, which issues the same request again.
                    adapter.setEmptyView(ErrorViewHelper.createErrorView(getActivity(), rv, e, () -> initData()));
                }
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initData() {
        loadData();
    }

    DoctorTestAdapter adapter;
    @Override
    public void initView() {
        srl.setEnabled(false);
        // loadData sends this as a string, so type 3 goes out as "3".
        type = getArguments().getInt("key_1");

        rv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DoctorTestAdapter(dataList);
        adapter.setOnItemClickListener((ad, view, position) -> {
            // The tapped item's question stem id becomes the page URL; the title is fixed.
            String url = ScaleUrlHelper.buildUrl(((DoctorTestBean)(ad.getItem(position))).getQuestionStemARId());
            TestWebViewActivity.start(getActivity(), "测试结果", url);
        });
        rv.setAdapter(adapter);
    }
}
