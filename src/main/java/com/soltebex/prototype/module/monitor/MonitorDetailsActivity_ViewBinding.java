package com.soltebex.prototype.module.monitor;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;

public class MonitorDetailsActivity_ViewBinding implements Unbinder {
    private MonitorDetailsActivity target;

    public MonitorDetailsActivity_ViewBinding(MonitorDetailsActivity target, View source) {
        this.target = target;

        target.riMonitorHead = Utils.findRequiredViewAsType(source, R.id.ri_monitor_head, "field 'riMonitorHead'", RoundedImageView.class);
        target.tvMonitorName = Utils.findRequiredViewAsType(source, R.id.tv_monitor_name, "field 'tvMonitorName'", TextView.class);
        target.rvMonitorDetails = Utils.findRequiredViewAsType(source, R.id.rv_monitor_details, "field 'rvMonitorDetails'", RecyclerView.class);
        target.svMonitorDetails = Utils.findRequiredViewAsType(source, R.id.sv_monitor_details, "field 'svMonitorDetails'", NestedScrollView.class);
      }

    @Override
    public void unbind() {
        MonitorDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.riMonitorHead = null;
        target.tvMonitorName = null;
        target.rvMonitorDetails = null;
        target.svMonitorDetails = null;
      }
}
