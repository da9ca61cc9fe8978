/*
 * Lists the current user's transmit records of one type, fetched with getTransmitsByXz, and opens
 * a question detail screen for a tapped record. newInstance puts the type in the arguments,
 * initView reads it and builds the adapter, and initData runs loadData, whose callbacks replace
 * the adapter data or show an error view whose retry calls initData again.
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
import com.soltebex.prototype.api.model.TransmitBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.module.questioin.activity.QuestionDetailTransmitActivity;
import com.soltebex.prototype.ui.question.adapter.TransmitAdapter;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class QuestionXZFragment extends BaseFragment {

    private int type;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Only seeds the adapter; loadData never adds to it.
     */
    List<TransmitBean> dataList = new ArrayList<>();

    public static QuestionXZFragment newInstance(int type) {
        QuestionXZFragment fragment = new QuestionXZFragment();

        Bundle args = new Bundle();
        args.putInt("key_1", type);

        fragment.setArguments(args);
        return fragment;
    }

    // 按当前用户和类型加载列表
    private void loadData() {
        addCall(ExpertApi.getTransmitsByXz(UserManager.getInstance().getId_(), String.valueOf(type), new HttpCallback<HttpResult<List<TransmitBean>>>(false) {
            @Override
            public void onFinish() {
                super.onFinish();
                // srl is nulled when the bindings are cleared, so a late response skips the
                // spinner reset instead of failing.
                if (srl != null)
                srl.setRefreshing(false);
            }

            @Override
            public void onSuccess(HttpResult<List<TransmitBean>> result) {
                String message = "onSuccess: " + new Gson().toJson(result);
                // Skipped when the response arrives before initView has built the adapter.
                if (adapter != null) {
                    adapter.setNewData(result.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(TxException e) {
                if (adapter != null) {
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

    TransmitAdapter adapter;

    @Override
    public void initView() {
        // Pull-to-refresh is disabled; reloads come only from initData, such as the error view's
        // retry.
        srl.setEnabled(false);
        // Needs the arguments set in newInstance; a fragment built any other way has null
        // arguments and this line throws.
        type = getArguments().getInt("key_1");

        rv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TransmitAdapter(dataList);
        adapter.setOnItemClickListener((ad, view, position) -> {
            TransmitBean bean = (TransmitBean) ad.getItem(position);
            // Unlike the type-dependent choice in the Qt list, this always passes true and a
            // trailing 0; for example type 2 opens with (id, true, 2, 0).
            QuestionDetailTransmitActivity.newInstance(getActivity(), String.valueOf(bean.getQuestionId()), true, type, 0);
        });
        rv.setAdapter(adapter);
    }
}
