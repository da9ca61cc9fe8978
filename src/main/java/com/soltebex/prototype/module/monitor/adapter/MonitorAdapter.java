package com.soltebex.prototype.module.monitor.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.MonitorBean;
import com.soltebex.prototype.module.monitor.MonitorDetailsActivity;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class MonitorAdapter extends BaseQuickAdapter<MonitorBean, BaseViewHolder> {
    public MonitorAdapter(List<MonitorBean> data) {
        super(R.layout.adapter_monitor, data);
    }

    protected void bindItem(BaseViewHolder holder, MonitorBean monitor) {
        TextView tvMonitorDetails = (TextView)holder.getView(R.id.tv_monitor_details);
        holder.setText(R.id.tv_monitor_time, DateUtils.substring(monitor.getUpdateTime(), 0, 16));
        holder.setText(R.id.tv_monitor_content, "患者" + monitor.getDisplayName() + "," + monitor.getScoreTypeJSON());
        com.jakewharton.rxbinding.view.RxView.clicks(tvMonitorDetails).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MonitorDetailsActivity.start(monitor, mContext);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorBean item) {
        bindItem(helper, item);
    }
}
