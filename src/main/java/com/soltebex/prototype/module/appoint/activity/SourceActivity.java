/*
 * A titled list screen of SourceBean rows shown through SourceAdapter. It makes no network call:
 * startRequest only shows the content view. The adapter starts with three blank SourceBean
 * entries already in items. Item clicks and child clicks are registered, but both handlers are
 * empty.
 */
package com.soltebex.prototype.module.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.module.appoint.model.SourceBean;
import com.soltebex.prototype.ui.adapter.appoint.SourceAdapter;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.List;

/**
 * 该界面不要了
 */
@Deprecated
public class SourceActivity extends BaseTitleListActivity implements BaseQuickAdapter.OnItemChildClickListener {

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SourceActivity.class);
        context.startActivity(intent);
    }

    /**
     * The response is cast to a list and passed through processSources. Because the value
     * processSources returns is not used, any change an override makes must be made to the list in
     * place.
     */
    @Override
    protected List parseData(Object response) {
        List list = (List) response;
        processSources(list);
        return list;
    }

    protected List<SourceBean> processSources(List<SourceBean> list) {

        return list;
    }

    @Override
    protected String getTitle2() {
        return "预约挂号";
    }

    @Override
    protected BaseQuickAdapter<SourceBean, BaseViewHolder> createAdapter() {
        // Three empty rows are added to items before the adapter wraps it, so they are on screen
        // without any response.
        items.add(new SourceBean());
        items.add(new SourceBean());
        items.add(new SourceBean());
        BaseQuickAdapter<SourceBean, BaseViewHolder> adapter = new SourceAdapter(items);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void startRequest(ApiCallback observer) {
        setRefreshing(false);
    }

}
