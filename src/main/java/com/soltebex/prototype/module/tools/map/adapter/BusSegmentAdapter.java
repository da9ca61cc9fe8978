/*
 * One row per step of a bus route for the route detail list: the walk to the stop, the bus line
 * with its stops, or the train, whichever the step holds.
 */
package com.soltebex.prototype.module.tools.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.soltebex.prototype.R;

import java.util.List;

public class BusSegmentAdapter extends BaseAdapter {

    private final Context context;
    private final List<BusStep> steps;

    public BusSegmentAdapter(Context context, List<BusStep> steps) {
        this.context = context;
        this.steps = steps;
    }

    @Override
    public int getCount() {
        return steps == null ? 0 : steps.size();
    }

    @Override
    public BusStep getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hospital_item_bus_segment, parent, false);
        }
        TextView tvSegment = convertView.findViewById(R.id.bus_segment_des);
        tvSegment.setText(describe(getItem(position)));
        return convertView;
    }

    /**
     * A step may hold a walk, then a bus line or a train; each part present adds one line, e.g.
     * "步行320米" and "乘坐 12路，从 人民医院 到 火车站，经过3站".
     */
    private String describe(BusStep step) {
        StringBuilder sb = new StringBuilder();
        if (step.getWalk() != null && step.getWalk().getDistance() > 0) {
            sb.append("步行").append((int) step.getWalk().getDistance()).append("米");
        }
        List<RouteBusLineItem> lines = step.getBusLines();
        if (lines != null && lines.size() > 0) {
            RouteBusLineItem line = lines.get(0);
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append("乘坐 ").append(line.getBusLineName());
            if (line.getDepartureBusStation() != null && line.getArrivalBusStation() != null) {
                sb.append("，从 ").append(line.getDepartureBusStation().getBusStationName())
                        .append(" 到 ").append(line.getArrivalBusStation().getBusStationName());
            }
            sb.append("，经过").append(line.getPassStationNum() + 1).append("站");
        }
        RouteRailwayItem railway = step.getRailway();
        if (railway != null && railway.getDeparturestop() != null && railway.getArrivalstop() != null) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append("乘坐 ").append(railway.getTrip()).append("，从 ")
                    .append(railway.getDeparturestop().getName()).append(" 到 ")
                    .append(railway.getArrivalstop().getName());
        }
        return sb.toString();
    }
}
