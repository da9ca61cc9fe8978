/*
 * Fetches the disease list with DiseaseApi.getDiseases and shows each disease as a tag in a flow
 * layout. A tap on a tag opens DiseaseActivity for the disease at that position in diseases, the
 * list that also backs the tag adapter. Start and error callbacks are empty, so a failed load
 * leaves the layout without tags.
 */
package com.soltebex.prototype.module.disease.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.DiseaseApi;
import com.soltebex.prototype.api.model.DiseaseBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Disease tags of the 360 overview.
 */

public class Disease360Activity extends BaseTitleActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    /**
     * Positions from the tag adapter and both click handlers index into this list.
     */
    private List<DiseaseBean> diseases = new ArrayList<>();
    private LayoutInflater inflater;

    public static void start(Context context) {
        Intent starter = new Intent(context, Disease360Activity.class);
        context.startActivity(starter);
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.home_disease_360);
    }

    @Override
    public int getLayoutId() {
        return R.layout.expert_activity_disease_360;
    }

    @Override
    public void initViews() {
        // getView uses this inflater for every tag, so it must be set before the data arrives.
        inflater = getLayoutInflater();
    }

    @Override
    public void initData() {
        addCall(DiseaseApi.getDiseases(new ApiCallback<List<DiseaseBean>>(this) {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(TxException e) {
            }

            @Override
            public void onSuccess(List<DiseaseBean> data) {
                showDiseases(data);
            }

            public void showDiseases(List<DiseaseBean> data) {
                // Cleared and refilled in place rather than replaced, so a repeat load does not
                // duplicate tags.
                diseases.clear();
                diseases.addAll(data);

                tagFlowLayout.setAdapter(new TagAdapter<DiseaseBean>(diseases) {

                    @Override
                    public View getView(FlowLayout parent, int position, DiseaseBean diseaseBean) {
                        // Inflated against tagFlowLayout for its layout parameters but not
                        // attached; the flow layout adds the returned view itself.
                        TextView tv = (TextView) inflater.inflate(R.layout.expert_item_disease_360, tagFlowLayout, false);
                        tv.setText(diseaseBean.getText());
                        return tv;
                    }
                });

                tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                    DiseaseActivity.start(Disease360Activity.this, diseases.get(position));
                    return false;
                });
            }
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the same screen as a tag tap, for the disease at position.
        DiseaseActivity.start(this, diseases.get(position));
    }
}
