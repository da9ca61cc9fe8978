/*
 * Runs a service price search and lists the rows it returns. initData reads the escaped name and
 * ServiceType from the intent. startRequest builds a query map, creates a fresh OkHttpClient and
 * calls queryServiceTypes through MedicinePriceApi at the configured priceUrl. Each returned row
 * is a List<String> shown by ServiceResultAdapter. Tapping a row passes that row to
 * ServicePriceDetailActivity.
 */
package com.soltebex.prototype.module.tools.serviceprice.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleListActivity;
import com.soltebex.prototype.module.tools.medicineprice.api.MedicinePriceApi;
import com.soltebex.prototype.module.tools.serviceprice.adapter.ServiceResultAdapter;
import com.soltebex.prototype.module.tools.serviceprice.model.ServiceType;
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

public class ServicePriceResultActivity extends BaseTitleListActivity<List<String>, List<List<String>>> {
    private String serviceName;
    private ServiceType serviceType;

    /**
     * The extra keys must match those read in initData. The type is read back with
     * getSerializableExtra, so ServiceType must be Serializable.
     */
    public static void start(Context context,String name,ServiceType type) {
        Intent intent = new Intent(context, ServicePriceResultActivity.class);
        intent.putExtra("key_1",name);
        intent.putExtra("key_2",type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Extras are read before super.initData(). buildRequestParams dereferences serviceType, so
        // it must already be set when any request starts.
        serviceName = getIntent().getStringExtra("key_1");
        serviceType = (ServiceType)getIntent().getSerializableExtra("key_2");

        super.initData();
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.common_search_result);
    }

    @Override
    protected void startRequest(ApiCallback<List<List<String>>> callback) {
        // A new client with its own timeouts is built on every request instead of being shared.
        OkHttpClient client = loadData();
        Map<String, String> requestParam = buildRequestParams();
        ServiceFactory.create(MedicinePriceApi.class, client, TxManager.getInstance().getConfig().priceUrl)
                .queryServiceTypes(requestParam)
                .enqueue(new HttpCallback2<List<List<String>>>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The srl null check covers the callback arriving when the refresh view is
                        // not available.
                        if (srl != null) {
                            srl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(List<List<String>> data) {
                        items.clear();
                        if (data != null && data.size() > 0) {
                            // Items are cleared first, so a repeated request replaces the
                            // existing list.
                            items.addAll(data);
                        } else {
                            // items was already cleared above, so an empty or null response leaves
                            // the list empty behind the empty view.
                            showEmptyView(listAdapter);
                        }
                        listAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(TxException e) {
                        // Errors only switch the adapter to the error view and do not touch items.
                        showErrorView(listAdapter, e);
                    }
                });
    }

    // Client with 15 second timeouts
    private OkHttpClient loadData() {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        return client;
    }

    /**
     * hospital and app_type come from the global TxManager config, act is always "search", and
     * mtid is the selected type's own id.
     */
    private Map<String,String> buildRequestParams(){
        Map<String, String> map = new HashMap<>();
        map.put("hospital", TxManager.getInstance().getConfig().getHospital());
        map.put("app_type", TxManager.getInstance().getConfig().getAppType());
        map.put("act","search");
        map.put("mtid", serviceType.getMtId());
        if (!TextUtils.isEmpty(serviceType.getMtIds())){
            // When getMtIds() is non-empty the two ids are joined with the literal three
            // characters quote, underscore, quote. For example, getMtId() "3" and getMtIds() "7"
            // give mtids 3'_'7. Otherwise mtids repeats mtid alone.
            map.put("mtids", serviceType.getMtId()+"'_'"+serviceType.getMtIds());
        }else {
            map.put("mtids", serviceType.getMtId());
        }
        // serviceName arrives already passed through HtmlEscaper.escapeHtml by
        // ServicePriceActivity, and it is sent as is.
        map.put("ServiceName",serviceName);
        return map;
    }

    @Override
    protected BaseQuickAdapter<List<String>, BaseViewHolder> createAdapter() {
        return new ServiceResultAdapter(items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row list is handed over whole, so its runtime class must be Serializable for the
        // detail start's cast.
        ServicePriceDetailActivity.start(this,items.get(position));
    }

    @Override
    protected List<List<String>> parseData(List<List<String>> data) {
        return data;
    }
}
