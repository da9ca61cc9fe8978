/*
 * Builds the tabs of the 心理名家 screen: tab 0 the clinical psychology experts, tab 1 the
 * psychology professionals. Each is a paged grid of psychologist articles of that type; tapping one
 * opens it.
 */
package com.soltebex.prototype.ui.psychologist.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.api.model.common.PageResult;
import com.soltebex.prototype.common.fragment.XBasePageFragment;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.module.v3psychologist.activity.V3PsychologistDetailActivity;
import com.soltebex.prototype.module.v3psychologist.model.V3PsychologistBean;
import com.soltebex.prototype.ui.psychologist.adapter.V3PsychologistAdapter;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;

/**
 * Only the static create method is meant to be used, so the constructor is private.
 */
public final class TabFragmentFactory {

    private TabFragmentFactory() {
    }

    /**
     * The tab type is stored in the fragment's arguments under "key_1", not in a field, so it
     * comes back when Android recreates the fragment; loadPage reads it from there.
     */
    public static Fragment create(int type) {
        PsychologistListFragment fragment = new PsychologistListFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills in the hooks of XBasePageFragment: a two-column grid with no divider, an adapter over
     * the base class's items list, and requests for one page at a time.
     */
    public static class PsychologistListFragment extends XBasePageFragment<V3PsychologistBean> {

        @Override
        public void initView() {
            super.initView();
            // This runs after super.initView(), so the grid of two cells per row is the layout
            // manager rv is left with.
            rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }

        @Override
        protected boolean showDivider() {
            // Grid cells are drawn without a divider between them.
            return false;
        }

        @Override
        protected BaseQuickAdapter<V3PsychologistBean, BaseViewHolder> createAdapter() {
            return new V3PsychologistAdapter(items);
        }

        @Override
        protected void loadData(ApiError<PageResult<V3PsychologistBean>> callback) {
            // The first load asks for page 1, so page indexes start at 1 here.
            loadPage(1, callback);
        }

        @Override
        protected void loadPage(int pageIndex, ApiError<PageResult<V3PsychologistBean>> callback) {
            // If the fragment has no arguments, it falls back to type 0, the first tab.
            int type = getArguments() == null ? 0 : getArguments().getInt("key_1");
            // Each request asks for 10 articles of this tab's type, and the returned call is
            // handed to the base class through addCall.
            addCall(ExpertApi.getPsychologists(type, pageIndex, 10, callback.asHttpCallback()));
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The adapter is untyped here, so the item is cast, and its id_ selects the article
            // the detail screen opens.
            V3PsychologistBean bean = (V3PsychologistBean) adapter.getItem(position);
            V3PsychologistDetailActivity.newInstance(getActivity(), bean.getId_());
        }
    }
}
