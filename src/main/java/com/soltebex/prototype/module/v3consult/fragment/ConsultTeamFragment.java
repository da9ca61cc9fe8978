/*
 * The expert teams (团队 tab of the consult page). Each row can be opened to read the team's
 * introduction; tapping the row elsewhere opens the team's page, where a talk can be booked.
 */
package com.soltebex.prototype.module.v3consult.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.feature.team.adapter.TeamAdapter;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.module.expert.model.ExpertCateBean;
import com.soltebex.prototype.module.v3consult.activity.TeamDetailActivity;
import com.soltebex.prototype.module.v3consult.model.V3TeamBean;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class ConsultTeamFragment extends BaseListFragment<V3TeamBean, ExpertCateBean> {

    public static Fragment newInstance() {
        return new ConsultTeamFragment();
    }

    @Override
    protected void startRequest(ApiCallback<ExpertCateBean> callback) {
        addCall(ExpertApi.getExpertCategories(callback.asHttpCallback()));
    }

    /**
     * The teams come with the expert categories.
     */
    @Override
    protected List<V3TeamBean> parseData(ExpertCateBean data) {
        return data.getTeamType() == null ? new ArrayList<>() : data.getTeamType();
    }

    @Override
    protected BaseQuickAdapter<V3TeamBean, BaseViewHolder> createAdapter() {
        TeamAdapter adapter = new TeamAdapter(items);
        // The head row shows or hides the introduction.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            V3TeamBean team = (V3TeamBean) a.getItem(position);
            team.setFlag(!team.isFlag());
            a.notifyItemChanged(position + a.getHeaderLayoutCount());
        });
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        V3TeamBean team = (V3TeamBean) adapter.getItem(position);
        TeamDetailActivity.newInstance(getActivity(), team.getTeamId());
    }
}
