/*
 * Lists experts handed over in the intent instead of loading them from the network, and opens an
 * expert's detail screen on tap.
 */
package com.soltebex.prototype.module.disease.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.module.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.module.expert.adapter.ExpertAdapter;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class ExpertMoreActivity extends BaseTitleListActivity<ExpertBean, List<ExpertBean>> {
    @Override
    protected BaseQuickAdapter<ExpertBean, BaseViewHolder> createAdapter() {
        return new ExpertAdapter(items);
    }

    @Override
    protected void startRequest(ApiCallback<List<ExpertBean>> callback) {
        // startRequest answers synchronously from this list; no request is made.
        ArrayList<ExpertBean> experts = getIntent().getParcelableArrayListExtra("key_1");
        if (experts == null || experts.size() < 1) {
            // With no experts only onStart and onFinish run, so the list stays empty; onFinish
            // runs in both branches.
            callback.onStart();
        } else {
            callback.onSuccess(experts);
        }
        callback.onFinish();
    }

    @Override
    protected List<ExpertBean> parseData(List<ExpertBean> data) {
        // The data is shown as received, with no filtering.
        return data;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The expert's id is passed on as a String.
        ExpertDetailActivity.start(this, ((ExpertBean) adapter.getData().get(position)).getExpId() + "");
    }

    @Override
    protected String getTitle2() {
        return "专家列表";
    }
}
