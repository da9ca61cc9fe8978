/*
 * A detail screen for one search-result row, with no network call of its own. start stores the
 * row, a List<String>, as a Serializable bundle extra. startRequest reads it back and maps
 * positions 0 through 6 onto seven fixed-label TitleDetails entries in items. TitleDetailAdapter
 * then renders those entries.
 */
package com.soltebex.prototype.module.tools.serviceprice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.module.tools.serviceprice.adapter.TitleDetailAdapter;
import com.soltebex.prototype.module.tools.medicineprice.model.TitleDetails;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.io.Serializable;
import java.util.List;

public class ServicePriceDetailActivity extends BaseTitleListActivity<TitleDetails, List<TitleDetails>> {

    /**
     * The Serializable cast throws ClassCastException when the given list class does not implement
     * Serializable.
     */
    public static void start(Context context, List<String> dataList) {
        Intent intent = new Intent(context, ServicePriceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_detail", (Serializable) dataList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.common_detail_info);
    }

    @Override
    protected BaseQuickAdapter<TitleDetails, BaseViewHolder> createAdapter() {
        return new TitleDetailAdapter(items);
    }

    @Override
    protected List<TitleDetails> parseData(List<TitleDetails> data) {
        return data;
    }

    @Override
    protected void startRequest(ApiCallback<List<TitleDetails>> callback) {
        // Clearing first keeps a refresh from appending a second set of seven rows.
        items.clear();
        List<String> dataList = (List<String>) getIntent().getSerializableExtra("extra_detail");

        // Each label takes its value only when the row is long enough. A 4-element row fills the
        // first four labels and leaves the last three with empty content. Elements past index 6
        // are ignored.
        if (dataList != null && dataList.size() > 0) {
            int size = dataList.size();
            TitleDetails details1 = new TitleDetails("医疗服务编号", size > 0 ? dataList.get(0) : "");
            items.add(0, details1);
            TitleDetails details2 = new TitleDetails("项目名称", size > 1 ? dataList.get(1) : "");
            items.add(1, details2);
            TitleDetails details3 = new TitleDetails("计价单位", size > 2 ? dataList.get(2) : "");
            items.add(2, details3);
            TitleDetails details4 = new TitleDetails("价格(元)", size > 3 ? dataList.get(3) : "");
            items.add(3, details4);
            TitleDetails details5 = new TitleDetails("项目内涵", size > 4 ? dataList.get(4) : "");
            items.add(4, details5);
            TitleDetails details6 = new TitleDetails("除外内容", size > 5 ? dataList.get(5) : "");
            items.add(5, details6);
            TitleDetails details7 = new TitleDetails("说明", size > 6 ? dataList.get(6) : "");
            items.add(6, details7);
        } else {
            // A missing or empty extra reports empty and finishes through the callback. The branch
            // that fills items does not call the callback.
            callback.onEmpty();
            callback.onFinish();
        }

        // Runs in both branches, so the list redraws and the refresh indicator stops whether or
        // not rows were added.
        listAdapter.notifyDataSetChanged();
        setRefreshing(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
