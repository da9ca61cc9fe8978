/*
 * One tab of 伦理公示: the announcements of one publicity type, newest first, each row its title
 * and date. Tapping a row opens the announcement.
 */
package com.soltebex.prototype.module.association;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.AnnouncementBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseListFragment;
import com.soltebex.prototype.data.api.AnnouncementApi;
import com.soltebex.prototype.module.association.activity.EthicsPublicityDetailActivity;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

/**
 * Shows one publicity type's list through the base list fragment: startRequest fetches it,
 * parseData hands it over, createAdapter draws each row and onItemClick opens the tapped bean.
 */
public class AssociationPublicityFragment extends BaseListFragment<AnnouncementBean, List<AnnouncementBean>> {

    /**
     * Bundle key under which newInstance stores the publicity type and startRequest reads it back.
     */
    private static final String KEY_TYPE = "key_1";

    /**
     * Keeps the type in the fragment arguments rather than in a field, so it is available again
     * when the framework recreates the fragment from its saved arguments.
     */
    public static Fragment newInstance(String type) {
        AssociationPublicityFragment fragment = new AssociationPublicityFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void startRequest(ApiCallback<List<AnnouncementBean>> callback) {
        // Uses a null type when the fragment was created without arguments, for example by the
        // plain constructor instead of newInstance.
        String type = getArguments() == null ? null : getArguments().getString(KEY_TYPE);
        // The call is registered through addCall, and the callback delivers the response list to
        // parseData.
        addCall(AnnouncementApi.getAnnouncements(type, callback.asHttpCallback()));
    }

    @Override
    protected List<AnnouncementBean> parseData(List<AnnouncementBean> data) {
        // The response is already the list the adapter shows, so it passes through unchanged.
        return data;
    }

    @Override
    protected BaseQuickAdapter<AnnouncementBean, BaseViewHolder> createAdapter() {
        // The adapter is built over the base class's items list, so adapter positions index the
        // same list that onItemClick reads.
        return new BaseQuickAdapter<AnnouncementBean, BaseViewHolder>(R.layout.association_item_publicity, items) {
            @Override
            protected void convert(BaseViewHolder helper, AnnouncementBean item) {
                helper.setText(R.id.tv_publicity_title, item.getTitle());
                helper.setText(R.id.tv_publicity_time, DateUtils.formatTime(item.getCreateTime()));
            }
        };
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen with the bean at the tapped position of items.
        EthicsPublicityDetailActivity.newInstance(getActivity(), items.get(position));
    }
}
