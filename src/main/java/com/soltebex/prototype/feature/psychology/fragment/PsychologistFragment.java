/*
 * 心理名家 tab of the favourites: the psychologist articles the user collected (collect type 4);
 * tapping one opens it.
 */
package com.soltebex.prototype.feature.psychology.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.module.v3psychologist.activity.V3PsychologistDetailActivity;
import com.soltebex.prototype.module.v3psychologist.model.V3PsychologistBean;
import com.soltebex.prototype.remote.service.CollectService;
import com.soltebex.prototype.ui.psychologist.adapter.V3PsychologistAdapter;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

/**
 * The list's item type and the response type are both V3PsychologistBean, so parseData can pass
 * the server's list straight through.
 */
public class PsychologistFragment extends BaseListFragment<V3PsychologistBean, List<V3PsychologistBean>> {

    public static Fragment newInstance() {
        return new PsychologistFragment();
    }

    @Override
    protected void startRequest(ApiCallback<List<V3PsychologistBean>> callback) {
        // The base class's ApiCallback is adapted by asHttpCallback before CollectService gets it;
        // the returned call goes to addCall.
        addCall(CollectService.getCollectedPsychologists(callback.asHttpCallback()));
    }

    @Override
    protected List<V3PsychologistBean> parseData(List<V3PsychologistBean> data) {
        // No filtering or mapping: every collected psychologist article the server returns becomes
        // a row, in server order.
        return data;
    }

    @Override
    protected BaseQuickAdapter<V3PsychologistBean, BaseViewHolder> createAdapter() {
        // The adapter is built over items, the list the base class fills from parseData.
        return new V3PsychologistAdapter(items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        V3PsychologistBean bean = (V3PsychologistBean) adapter.getItem(position);
        // Opens the detail page by the tapped article's getId_.
        V3PsychologistDetailActivity.newInstance(getActivity(), bean.getId_());
    }
}
