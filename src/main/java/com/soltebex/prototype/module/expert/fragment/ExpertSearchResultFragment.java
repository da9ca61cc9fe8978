/*
 * Shows the experts whose name contains a search key as a vertical list, and opens a detail screen
 * when one is tapped. initViews builds the adapter over the results list, and filterResults later
 * refills that same list in place. Because the adapter holds that very list object, clearing it,
 * adding to it and then calling notifyDataSetChanged is how new matches reach the screen. When the
 * list is empty, the adapter shows the error view set up in initViews.
 */
package com.soltebex.prototype.module.expert.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.module.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.module.expert.adapter.ExpertAdapter;
import com.soltebex.txutils.network.exception.TxException;

import java.util.ArrayList;
import java.util.List;

public class ExpertSearchResultFragment extends BaseFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    private ExpertAdapter adapter;
    /**
     * Shared with the adapter, so it must be changed in place and never reassigned, or the adapter
     * keeps showing the old list.
     */
    private List<ExpertBean> results = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.expert_activity_expert_search_result;
    }

    @Override
    public void initViews() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExpertAdapter(results);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reads the bean from the adapter's data at the tapped position, which is the same
            // list as results.
            ExpertBean expert = (ExpertBean) adapter1.getData().get(position);
            ExpertDetailActivity.start(getActivity(), expert.getExpId() + "");
        });
        // The adapter shows this view whenever results is empty, for example before the first
        // search or when nothing matches.
        adapter.setEmptyView(EmptyViewHelper.getErrorView(getActivity(), rvList, new TxException("没有找到相关专家")));
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    /**
     * Matching is a case-sensitive substring test on the name: key "ab" keeps "xabc" but not
     * "ABC". A null experts list leaves the previous results untouched, and null entries or
     * experts without a name are skipped.
     */
    public void filterResults(String key, List<ExpertBean> experts) {
        if (experts != null) {
            results.clear();
            for(int i = 0;i < experts.size();i ++){
                ExpertBean expert = experts.get(i);
                if(expert != null){
                    String expertName = expert.getName();
                    boolean isContains = expertName != null && expertName.contains(key);
                    if(isContains) {
                        results.add(expert);
                    }
                }
            }
        }
        // adapter is null until initViews runs; results filled in before then appear once the
        // adapter is built over the same list.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
}
