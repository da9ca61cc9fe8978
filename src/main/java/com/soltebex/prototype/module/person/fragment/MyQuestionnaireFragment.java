/*
 * Lists the user's questionnaires in one of two modes, chosen by the isDetail flag passed to
 * newInstance. The flag selects the request filter, is handed to QuestionnaireAdapter, and decides
 * whether tapping a row opens the detail page. Separately, tapping a row's tvDetail child opens
 * the self-test page. Both pages load URLs built from the questionnaire's gtId and vId.
 */
package com.soltebex.prototype.module.person.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.UserApi;
import com.soltebex.prototype.baselibrary.activity.TxWebViewActivity;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.module.person.adapter.QuestionnaireAdapter;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.soltebex.prototype.module.questionnaire.util.QuestionnaireUrls;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

public class MyQuestionnaireFragment extends BaseListFragment<Questionnaire, List<Questionnaire>> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Stays false when the fragment was created without arguments.
     */
    private boolean isDetail;

    //true 测试详情
    public static MyQuestionnaireFragment newInstance(boolean isDetail) {
        MyQuestionnaireFragment fragment = new MyQuestionnaireFragment();
        Bundle args = new Bundle();
        // The same "key_1" key must be used when reading the flag back in initViews.
        args.putBoolean("key_1", isDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // Read before super.initViews so the flag is already set when createAdapter and
            // startRequest use it later.
            isDetail = getArguments().getBoolean("key_1");
        }
        super.initViews();
    }

    @Override
    protected BaseQuickAdapter<Questionnaire, BaseViewHolder> createAdapter() {
        QuestionnaireAdapter adapter = new QuestionnaireAdapter(items, isDetail);
        // Needed for onItemChildClick to receive the tvDetail taps.
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void startRequest(ApiCallback<List<Questionnaire>> callback) {
        // Detail mode requests with "1" and the default mode with "0".
        addCall(isDetail ? UserApi.getQuestionnaires("1", callback) : UserApi.getQuestionnaires("0", callback));
    }

    @Override
    protected List<Questionnaire> parseData(List<Questionnaire> result) {
        return result;
    }

    @Override
    protected boolean shouldBindLifecycle() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Whole-row taps do nothing outside detail mode.
        if (isDetail) {
            Questionnaire questionnaire = (Questionnaire) adapter.getData().get(position);
            String detailUrl = QuestionnaireUrls.getDetailUrlWithVisit(questionnaire.getGtId(), questionnaire.getvId());
            TxWebViewActivity.start(getActivity(), "测试详情", detailUrl);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Handled in both modes, and only for the tvDetail child; it opens TestWebViewActivity
        // with the self-test URL rather than the detail URL.
        if(view.getId()== R.id.tvDetail){
            Questionnaire questionnaire = (Questionnaire) adapter.getData().get(position);
            String detailUrl = QuestionnaireUrls.getSelfTestUrlWithVisit(questionnaire.getGtId(), questionnaire.getvId());
            TestWebViewActivity.start(getActivity(), "测试详情", detailUrl);
        }
    }
}
