/*
 * Shows a list of scale tests for one type string. newInstance stores the type in the fragment
 * arguments, startRequest reads it back to fetch the list, and ScaleAdapter renders the items. A
 * tap opens a test page chosen by the user's role and login state.
 */
package com.soltebex.prototype.module.scale.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.call.TestApi;
import com.soltebex.prototype.api.model.TestBean;
import com.soltebex.prototype.baselibrary.activity.TxWebViewActivity;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.soltebex.prototype.module.questionnaire.util.QuestionnaireUrls;
import com.soltebex.prototype.module.scale.adapter.ScaleAdapter;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

/**
 * Description: 量表列表
 */
public class PsyListFragment extends BaseListFragment<TestBean, List<TestBean>> {

    /**
     * Use this factory so the type is kept in the arguments bundle under "key_1", which is where
     * startRequest looks for it.
     */
    public static PsyListFragment newInstance(String type) {
        PsyListFragment fragment = new PsyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_1", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void startRequest(ApiCallback<List<TestBean>> callback) {
        Bundle bundle = getArguments();
        // When the fragment was built without arguments, TestApi.getTests receives null as the
        // type.
        addCall(TestApi.getTests(bundle != null ? bundle.getString("key_1") : null, callback));
    }

    @Override
    protected BaseQuickAdapter<TestBean, BaseViewHolder> createAdapter() {
        return new ScaleAdapter(items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TestBean bean = (TestBean) adapter.getData().get(position);
        // The doctor check comes before the login check, so a doctor gets the review page rather
        // than the self-test page. A user who is not logged in is sent to LoginActivity instead of
        // a test.
        if (UserSession.isDoctor()) {
            String url = QuestionnaireUrls.getSelfTestReviewUrl(bean.getQId());
            TxWebViewActivity.start(getActivity(), "测试详情", url);
        } else if (UserSession.isLoggedIn()) {
            String url = QuestionnaireUrls.getSelfTestUrl(bean.getQId());
            TestWebViewActivity.start(getActivity(), "测试详情", url);
        } else {
            LoginActivity.start(getActivity());
        }
    }

    @Override
    protected List<TestBean> parseData(List<TestBean> data) {
        // The response list is used as the items without any conversion.
        return data;
    }
}
