/*
 * Shows one bus route. initData reads the BusPath and BusRouteResult from the launching intent,
 * writes a route line and a duration-and-fare line into two TextViews, then lists the path's steps
 * through BusSegmentAdapter. readIntentExtras must run first, since every later step reads
 * busPath.
 */
package com.soltebex.prototype.module.tools.map.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.tools.map.adapter.BusSegmentAdapter;
import com.soltebex.prototype.module.tools.map.util.BusPathFormatter;

public class BusRouteDetailActivity extends BaseTitleActivity {
    private BusPath busPath;
    private BusRouteResult busRouteResult;

    @Override
    public void initViews() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_bus_route_detail;
    }

    @Override
    public void initData() {
        readIntentExtras();
        TextView firstLine = (TextView) this.findViewById(R.id.firstline);
        TextView secondLine = (TextView) this.findViewById(R.id.secondline);
        firstLine.setText(BusPathFormatter.describePath(busPath));
        long costTime = busPath.getDuration();
        // The long duration is narrowed to int for formatDuration, and the cost is appended with
        // the yuan sign; for example, 1500 seconds and a cost of 2.0 give "25分钟 - 2.0元".
        secondLine.setText(BusPathFormatter.formatDuration((int) costTime) + " - "
                + busPath.getCost() + "元");
        setupSegmentList();
    }

    @Override
    protected String getTitle2() {
        return "公交路线详情";
    }

    private void readIntentExtras() {
        Intent intentdata = getIntent();
        if (intentdata != null) {
            // Extras are read under the keys "bus_path" and "bus_result", so the activity that
            // starts this one must use the same keys.
            busPath = intentdata.getParcelableExtra("bus_path");
            busRouteResult = intentdata.getParcelableExtra("bus_result");
        }
    }

    private void setupSegmentList() {
        ListView segmentList = (ListView) findViewById(R.id.bus_segment_list);
        BusSegmentAdapter adapter = new BusSegmentAdapter(this, busPath.getSteps());
        segmentList.setAdapter(adapter);
    }
}
