/*
 * Shows the diseases of one category as clickable tags in a flow layout. newInstance stores the
 * category id in the arguments. initData reads the id back and requests the disease list. When the
 * list arrives, setupTags builds an adapter that turns each item into a TextView and wires tag
 * clicks to DiseaseActivity. The other request callbacks do nothing, so a failed request leaves
 * the layout without tags.
 */
package com.soltebex.prototype.module.disease.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.DiseaseBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.remote.service.DiseaseApi;
import com.soltebex.prototype.module.disease.activity.DiseaseActivity;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class DiseaseFragment extends BaseFragment {

    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;

    /**
     * The id travels under "key_1" in the arguments bundle, which initData reads without a null
     * check, so this factory is the required way to create the fragment.
     */
    public static Fragment newInstance(int typeId) {
        Fragment fragment = new DiseaseFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        loadDiseases(getArguments().getInt("key_1"));
    }

    private void loadDiseases(int id) {
        // The request handle goes to the base class's addCall, and only onSuccess acts on the result,
        // handing the parsed list to setupTags.
        addCall(DiseaseApi.getDiseaseList(id, new ApiError<List<DiseaseBean>>(getContext()) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(HttpResult<List<DiseaseBean>> t) {

            }

            @Override
            public void onSuccess(final List<DiseaseBean> list) {
                setupTags(list);
            }

            @Override
            public void onError(TxException ex) {

            }
        }));
    }

    private void setupTags(final List<DiseaseBean> list) {
        tagFlowLayout.setAdapter(new TagAdapter<DiseaseBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, DiseaseBean t) {
                // The flow layout is passed as parent without attaching, so the item layout's
                // params apply while the adapter's caller adds the view itself.
                TextView view = (TextView) getLayoutInflater().inflate(R.layout.expert_item_disease_360, tagFlowLayout, false);
                view.setText(t.getText());
                return view;
            }
        });
        // list is the same list the adapter was built from, so the tapped position picks the
        // matching DiseaseBean to hand to DiseaseActivity.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            DiseaseActivity.start(getContext(), list.get(position));
            return false;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.v3_disease_fragment;
    }
}
