package com.soltebex.prototype.module.monitor;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.MonitorApi;
import com.soltebex.prototype.api.model.MonitorBean;
import com.soltebex.prototype.baselibrary.ThemeUtils;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.empty.ErrorViews;
import com.soltebex.prototype.common.util.RecyclerViewUtils;
import com.soltebex.prototype.module.monitor.adapter.MonitorAdapter;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class MonitorActivity extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.srl_doctor_monitor)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_monitor)
    RecyclerView rvMonitor;
    private List<MonitorBean> monitorList = new ArrayList<>();

    MonitorAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MonitorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setLeftVisibility(true, false);
        setRightVisibility(false, false, false);
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.black));
        adapter = new MonitorAdapter(monitorList);
        RecyclerViewUtils.setupRecyclerView(this, 0, R.color.white, rvMonitor, adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, ThemeUtils.getThemeColor()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_monitor;
    }

    @Override
    public void initData() {
        addCallList(MonitorApi.getMonitorWarnings(new HttpCallback2<HttpResult<List<MonitorBean>>>() {
        @Override
        public void onSuccess(HttpResult<List<MonitorBean>> result) {
            swipeRefreshLayout.setRefreshing(false);
            if (result.getData() != null) {
                adapter.setNewData(result.getData());
            }
        }

        @Override
        public void onError(TxException e) {
            swipeRefreshLayout.setRefreshing(false);
            adapter.setEmptyView(ErrorViews.create(MonitorActivity.this, rvMonitor, e, () -> {
                        initData();
                    })
            );
        }
    }));
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    protected String getTitle2() {
        return "预警监测";
    }
}
