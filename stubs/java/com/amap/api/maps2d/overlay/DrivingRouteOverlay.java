/*
 * Stand-in for AMap's demo DrivingRouteOverlay (never part of the AMap jars): draws a driving
 * route, the points of its steps in order.
 */
package com.amap.api.maps2d.overlay;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay extends RouteOverlay {
    private final DrivePath path;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end, defaultColor(true));
        this.path = path;
    }

    @Override
    List<LatLonPoint> routePoints() {
        List<LatLonPoint> points = new ArrayList<>();
        if (path != null && path.getSteps() != null) {
            for (DriveStep step : path.getSteps()) {
                if (step.getPolyline() != null) {
                    points.addAll(step.getPolyline());
                }
            }
        }
        return points;
    }
}
