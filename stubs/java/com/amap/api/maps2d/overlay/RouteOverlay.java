/*
 * Stand-in for the route overlay base of AMap's demo code (never part of the AMap jars): draws a
 * route on the map as a line through its points, with start and end markers, and moves the
 * camera so the whole route shows.
 */
package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the route's middle points; allPoints puts the start before them and the end
 * after, skipping either when null, and addToMap and zoomToSpan both work from that list. addToMap
 * keeps the line and markers it adds so removeFromMap can take them off; zoomToSpan fits the
 * camera with padding 50, doing nothing without points.
 */
abstract class RouteOverlay {
    private final AMap aMap;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private final int color;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline line;

    RouteOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint end, int color) {
        this.aMap = aMap;
        this.start = start;
        this.end = end;
        this.color = color;
    }

    /**
     * The points of the route, from start to end.
     */
    abstract List<LatLonPoint> routePoints();

    public void addToMap() {
        PolylineOptions options = new PolylineOptions().width(12).color(color);
        for (LatLng point : allPoints()) {
            options.add(point);
        }
        line = aMap.addPolyline(options);
        if (start != null) {
            markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(start)).title("起点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        }
        if (end != null) {
            markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(end)).title("终点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        }
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    public void zoomToSpan() {
        List<LatLng> points = allPoints();
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }

    private List<LatLng> allPoints() {
        List<LatLng> points = new ArrayList<>();
        if (start != null) {
            points.add(toLatLng(start));
        }
        for (LatLonPoint point : routePoints()) {
            points.add(toLatLng(point));
        }
        if (end != null) {
            points.add(toLatLng(end));
        }
        return points;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    static int defaultColor(boolean driving) {
        return driving ? Color.rgb(0x53, 0x7e, 0xdc) : Color.rgb(0x6d, 0xb7, 0x4d);
    }
}
