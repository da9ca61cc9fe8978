/*
 * Shows a list of Questionnaire items fetched from ExpertApi in a RecyclerView. newInstance stores
 * the showAll flag in the arguments; initView reads it back, maps it to the request type and
 * builds the adapter; initData sends the request. type and adapter are only set in initView, so it
 * must run before initData. On success the adapter's data is replaced; on error the adapter shows
 * an error view whose retry calls initData again. When showAll is false, a QuestionnaireSentEvent
 * delivered on the main thread also triggers a reload.
 */
package com.soltebex.prototype.module.questionnaire.fragment;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.prototype.module.questionnaire.adapter.QuestionnaireAdapter;
import com.soltebex.prototype.module.questionnaire.bean.QuestionnaireSentEvent;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionnaireFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    List<Questionnaire> questionnaires = new ArrayList<>();
    QuestionnaireAdapter adapter;
    private boolean showAll;

    /**
     * The only request parameter: 1 when showAll is true, else 0.
     */
    int type;

    /**
     * The only shown code that sets "key_1", which initView reads back.
     */
    public static QuestionnaireFragment newInstance(boolean showAll) {
        QuestionnaireFragment fragment = new QuestionnaireFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_1", showAll);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list_title;
    }

    @Override
    public void initView() {
        // Registers with EventBus so that sendQuestSuccess receives events.
        setEventBusEnabled();
        // Pull-to-refresh is off; the error view's retry and the sent event reload the list
        // instead.
        srl.setEnabled(false);
        // getArguments() is expected to be non-null, which holds for fragments created through
        // newInstance.
        showAll = getArguments().getBoolean("key_1");
        type = showAll ? 1 : 0;

        rv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new ListDividerDecoration(getActivity(), 1, 20, 0));
        // Built over the questionnaires field, which starts empty, so the list is blank until a
        // response replaces the data.
        adapter = new QuestionnaireAdapter(R.layout.item_list_questionnaire, questionnaires, showAll);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The call is handed to the base fragment's addCall.
        addCall(ExpertApi.getQuestionnaires(type, new HttpCallback2<HttpResult<List<Questionnaire>>>(getActivity(), false) {
            @Override
            public void onSuccess(HttpResult<List<Questionnaire>> result) {
                // Skips the update when initView never built the adapter.
                if (adapter != null)
                    adapter.setNewData(result.getData());
            }

            @Override
            public void onError(TxException error) {
                if (adapter != null)
                    adapter.setEmptyView(EmptyViewHelper.createErrorView(getActivity(), rv, error, () -> {
                        initData();
                    }));
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendQuestSuccess(QuestionnaireSentEvent event) {
        // Only the non-showAll list reloads; the showAll instance ignores the event.
        if (!showAll)
            initData();
    }
}
