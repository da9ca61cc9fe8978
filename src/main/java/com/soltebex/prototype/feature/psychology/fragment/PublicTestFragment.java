/*
 * 大众 tab of my tests: the user's records of public (free) tests, scaleWeigh 0; tapping one opens
 * its result page.
 */
package com.soltebex.prototype.feature.psychology.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.call.TestApi;
import com.soltebex.prototype.baselibrary.activity.TxWebViewActivity;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.module.person.adapter.MyTestAdapter;
import com.soltebex.prototype.module.person.model.MyTestBean;
import com.soltebex.prototype.module.questionnaire.util.QuestionnaireUrls;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads all of the user's test records and keeps those that accept passes;
 * ProfessionalTestFragment overrides accept, so the two tabs fetch the same list and split it.
 */
public class PublicTestFragment extends BaseListFragment<MyTestBean, List<MyTestBean>> {

    public static Fragment newInstance() {
        return new PublicTestFragment();
    }

    /**
     * Which records the tab shows: the public tests here.
     */
    protected boolean accept(MyTestBean record) {
        // Only a scaleWeigh of exactly 0 counts as public; any other value belongs to the
        // professional tab.
        return record.getScaleWeigh() == 0;
    }

    @Override
    protected void startRequest(ApiCallback<List<MyTestBean>> callback) {
        // Kept in a final local so the anonymous callback below can forward to it.
        final HttpCallback<HttpResult<List<MyTestBean>>> result = callback.asHttpCallback();
        // The wrapper forwards each outcome to the base list's callback unchanged; false is the
        // HttpCallback2 constructor argument.
        addCall(TestApi.getMyTests(new HttpCallback2<HttpResult<List<MyTestBean>>>(false) {
            @Override
            public void onSuccess(HttpResult<List<MyTestBean>> data) {
                // The whole HttpResult is handed on; parseData does the filtering afterwards.
                result.onSuccess(data);
            }

            @Override
            public void onError(TxException e) {
                // Errors reach the base list's callback as they are.
                result.onError(e);
            }

            @Override
            public void onFinish() {
                // onFinish is forwarded as well, so the base list is told the request is over
                // after either success or error.
                result.onFinish();
            }
        }));
    }

    @Override
    protected List<MyTestBean> parseData(List<MyTestBean> data) {
        // Builds a new list instead of changing data: records with scaleWeigh 0, 5 and 0 give two
        // rows here and one in the professional tab.
        List<MyTestBean> list = new ArrayList<>();
        for (MyTestBean record : data) {
            if (accept(record)) {
                list.add(record);
            }
        }
        return list;
    }

    @Override
    protected BaseQuickAdapter<MyTestBean, BaseViewHolder> createAdapter() {
        return new MyTestAdapter(items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyTestBean record = (MyTestBean) adapter.getItem(position);
        // Opens the record's result page in a web view titled 测试详情, its URL built from getQsId.
        TxWebViewActivity.start(getActivity(), "测试详情", QuestionnaireUrls.getDetailUrl(record.getQsId()));
    }
}
