/*
 * Lists medicines found by a price query, either for a keyword or for a category. The two start
 * methods fill different extras, and initViews reads both. A non-null MedicalType wins over the
 * keyword, both for the title and for the request parameters. startRequest builds a fresh HTTP
 * client and service for each load, posts the parameters and refills the shared items list from
 * the reply. Tapping a row opens MedicalPriceDetailActivity for that medicine.
 */
package com.soltebex.prototype.module.tools.medicineprice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.module.tools.medicineprice.api.MedicinePriceApi;
import com.soltebex.prototype.module.tools.medicineprice.adapter.MedicineAdapter;
import com.soltebex.prototype.module.tools.medicineprice.model.MedicalType;
import com.soltebex.prototype.module.tools.medicineprice.model.Medicine;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * @Description :药品价格查询结果
 */

public class MedicalPriceResultActivity extends BaseTitleListActivity<Medicine, List<Medicine>> {
    private String keyword;
    private MedicalType medicalType;

    public static void startByKeyword(Context context, String key) {
        Intent intent = new Intent(context, MedicalPriceResultActivity.class);
        intent.putExtra("key_1", key);
        context.startActivity(intent);
    }

    public static void startByType(Context context, MedicalType type) {
        Intent intent = new Intent(context, MedicalPriceResultActivity.class);
        intent.putExtra("key_2", type);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Each start method sets only one of the two extras, so the other reads back as null here.
        keyword = getIntent().getStringExtra("key_1");
        medicalType = (MedicalType) getIntent().getSerializableExtra("key_2");
        super.initViews();
    }

    @Override
    protected String getTitle2() {
        if (null != medicalType) {
            return medicalType.getName();
        }
        return "搜索结果";
    }

    @Override
    protected void startRequest(ApiCallback<List<Medicine>> callback) {
        // Each request gets its own client with 20-second connect, read and write timeouts, and a
        // service built against the configured priceUrl.
        OkHttpClient httpClient = loadData();
        Map<String, String> map = buildParams();
        MedicinePriceApi priceApi = ServiceFactory.create(MedicinePriceApi.class, httpClient, TxManager.getInstance().getConfig().priceUrl);
        priceApi.queryMedicinePrices(map).enqueue(new HttpCallback2<List<Medicine>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The refresh layout is checked for null before its indicator is stopped.
                if (null != srl)
                    srl.setRefreshing(false);
            }

            @Override
            public void onSuccess(List<Medicine> medicines) {
                // A null or empty result shows the empty view. Otherwise the results replace the
                // items already in the list.
                items.clear();
                if (null != medicines && medicines.size() > 0) {
                    items.addAll(medicines);
                } else {
                    showEmptyView(listAdapter);
                }
                if (null != listAdapter)
                    listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(TxException e) {
                showErrorView(listAdapter, e);
            }
        });
    }

    private OkHttpClient loadData() {
        return new OkHttpClient().newBuilder().connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS).build();
    }

    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("hospital", TxManager.getInstance().getConfig().getHospital());
        params.put("app_type", TxManager.getInstance().getConfig().getAppType());
        //判断是类型查询还是关键词查询
        if (medicalType != null) {
            params.put("mtid", medicalType.getMtid());
            params.put("mtids", medicalType.getMtids());
            params.put("cpm", "");
        } else {
            params.put("mtid", "-1");
            params.put("mtids", "");
            params.put("cpm", keyword);
        }
        return params;
    }

    @Override
    protected BaseQuickAdapter<Medicine, BaseViewHolder> createAdapter() {
        return new MedicineAdapter(items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The tapped medicine is passed whole as an extra, and its cpm becomes the detail screen's
        // title.
        MedicalPriceDetailActivity.start(this, items.get(i), items.get(i).getCpm());
    }

    @Override
    protected List<Medicine> parseData(List<Medicine> data) {
        return data;
    }
}
