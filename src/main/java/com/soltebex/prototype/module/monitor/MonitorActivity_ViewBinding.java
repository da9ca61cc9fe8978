package com.soltebex.prototype.module.monitor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class MonitorActivity_ViewBinding implements Unbinder {
    private MonitorActivity target;

    public MonitorActivity_ViewBinding(MonitorActivity target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_doctor_monitor, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvMonitor = Utils.findRequiredViewAsType(source, R.id.rv_monitor, "field 'rvMonitor'", RecyclerView.class);
      }

    @Override
    public void unbind() {
        MonitorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.rvMonitor = null;
      }
}
