package com.soltebex.prototype.module.monitor;

import android.content.Context;
import android.content.Intent;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.MonitorApi;
import com.soltebex.prototype.api.model.MonitorBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.empty.ErrorViews;
import com.soltebex.prototype.common.util.RecyclerViewUtils;
import com.soltebex.prototype.module.monitor.adapter.MonitorDetailsAdapter;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class MonitorDetailsActivity extends BaseTitleActivity {
    @BindView(R.id.ri_monitor_head)
    RoundedImageView riMonitorHead;
    @BindView(R.id.tv_monitor_name)
    TextView tvMonitorName;
    @BindView(R.id.rv_monitor_details)
    RecyclerView rvMonitorDetails;
    @BindView(R.id.sv_monitor_details)
    NestedScrollView svMonitorDetails;

    private MonitorBean monitor;
    private List<MonitorBean> monitorList = new ArrayList<>();
    MonitorDetailsAdapter adapter;
    private Context context;

    public static void start(MonitorBean monitor, Context context) {
        Intent intent = new Intent(context, MonitorDetailsActivity.class);
        intent.putExtra("key_1", monitor);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        context = this;
        rvMonitorDetails.setNestedScrollingEnabled(false);
        monitor = (MonitorBean)getIntent().getSerializableExtra("key_1");
        adapter = new MonitorDetailsAdapter(monitorList);
        RecyclerViewUtils.setupRecyclerView(this, 0, R.color.white, rvMonitorDetails, adapter);
        tvMonitorName.setText(monitor.getDisplayName());
        ImageLoader.getInstance().loadImage(context, monitor.getHeadUrl(), riMonitorHead, R.drawable.def_avatar_doctor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor_details;
    }

    @Override
    public void initData() {
        addCallList(MonitorApi.getMonitorWarnDetails(monitor.getUserId(), new HttpCallback2<HttpResult<List<MonitorBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<MonitorBean>> result) {
                if (result.getData() != null) {
                    adapter.setNewData(result.getData());
                }
            }

            @Override
            public void onError(TxException e) {
                adapter.setEmptyView(ErrorViews.create(MonitorDetailsActivity.this, rvMonitorDetails, e, () -> {
                            initData();
                        })
                );
            }
        }));
        svMonitorDetails.smoothScrollTo(0, 0);
    }

    @Override
    protected String getTitle2() {
        return "预警详情";
    }
}
