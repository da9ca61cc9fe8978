/*
 * Lists the current user's transmit records of one type and opens a question detail screen for a
 * tapped record. The type travels from newInstance through the arguments to initView, which builds
 * the adapter; initData runs loadData, whose callbacks fill the adapter or show an error view
 * whose retry calls initData again. A posted non-null V3TeamMemberBean also triggers a reload, so
 * another screen can force a refresh by posting one.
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
import com.soltebex.prototype.module.v3consult.model.V3TeamMemberBean;
import com.soltebex.prototype.ui.question.adapter.TransmitAdapter;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class QuestionQTFragment extends BaseFragment {

    private int type;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Only seeds the adapter; results reach the adapter through setNewData, not through this list.
     */
    List<TransmitBean> dataList = new ArrayList<>();

    public static QuestionQTFragment newInstance(int type) {
        QuestionQTFragment fragment = new QuestionQTFragment();

        Bundle args = new Bundle();
        args.putInt("key_1", type);

        fragment.setArguments(args);
        return fragment;
    }

    // 按当前用户和类型加载列表
    private void loadData() {
        addCall(ExpertApi.getTransmitsByQt(UserManager.getInstance().getId_(), String.valueOf(type), new HttpCallback<HttpResult<List<TransmitBean>>>(false) {
            @Override
            public void onFinish() {
                super.onFinish();
                // srl is null once the view bindings are cleared, so a response arriving after
                // that skips the spinner reset.
                if (srl != null) srl.setRefreshing(false);
            }

            @Override
            public void onSuccess(HttpResult<List<TransmitBean>> result) {
                String message = "onSuccess: " + new Gson().toJson(result);
                // Null until initView runs; a response that arrives before that is dropped.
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
        srl.setEnabled(false);
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // this line throws.
        type = getArguments().getInt("key_1");

        rv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TransmitAdapter(dataList);
        adapter.setOnItemClickListener((ad, view, position) -> {
            TransmitBean bean = (TransmitBean) ad.getItem(position);
            // Only type 0 passes true; for example type 0 opens with (id, true, 0, 1) and type 2
            // with (id, false, 2, 1). The trailing 1 is the same for every type.
            if (type == 0) {
                QuestionDetailTransmitActivity.newInstance(getActivity(), String.valueOf(bean.getQuestionId()), true, type, 1);
            } else {
                QuestionDetailTransmitActivity.newInstance(getActivity(), String.valueOf(bean.getQuestionId()), false, type, 1);
            }

        });
        rv.setAdapter(adapter);
    }

    /**
     * Runs when an EventBus post of a V3TeamMemberBean reaches this fragment while it is
     * registered; a null bean causes no reload.
     */
    @Subscribe
    public void onEventMainThread(V3TeamMemberBean bean) {
        if (bean != null) {
            initData();
        }
    }
}
