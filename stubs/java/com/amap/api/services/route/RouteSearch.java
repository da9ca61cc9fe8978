/*
 * Stand-in for AMap's route search (com.amap.api:search 7.9.0, whose RouteSearch asks AMap's
 * servers; this class comes before the jar on the class path). It plans from the query's two
 * points: walking and driving go the straight-line distance with a detour factor (walk 1.2 at
 * 1.2 m/s, drive 1.3 at 30 km/h, taxi 10 yuan for 3 km and 1.8 yuan a km beyond); a bus route
 * rides the one bus line it holds from the stop nearest the start to the stop nearest the end,
 * walking to and from them. Results reach the listener on the main thread with code 1000.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    /** the bus line: its name and its stops (name, latitude, longitude), made up */
    private static final String LINE = "示例1路(苏州站-相城)";
    private static final Object[][] STOPS = {
            {"苏州站", 31.3300, 120.6100},
            {"示例人民医院站", 31.2960, 120.6090},
            {"示例精神卫生中心站", 31.3060, 120.5890},
            {"示例大道站", 31.4500, 120.5500},
            {"相城示例路站", 31.6140, 120.4780},
    };
    private static final float WALK_SPEED = 1.2f;
    private static final float BUS_SPEED = 6f;
    private static final float CAR_SPEED = 8.33f;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final String city;
        private String cityd;

        /**
         * The mode and night flag are dropped here and the two cities are stored but never read,
         * so every bus plan is the same ride on the one held line. The real query keeps the mode
         * as the route preference and the flag as whether night buses count.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.city = city;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public String getCity() {
            return city;
        }

        public void setCityd(String cityd) {
            this.cityd = cityd;
        }

        public String getCityd() {
            return cityd;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        /**
         * Mode, waypoints, areas to avoid and the road to avoid are all dropped here, so every
         * drive is one straight step from start to end. The real query keeps them, and the planned
         * route follows them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        FromAndTo ft = query.getFromAndTo();
        WalkRouteResult result = new WalkRouteResult();
        result.setStartPos(ft.getFrom());
        result.setTargetPos(ft.getTo());
        result.setPaths(Collections.singletonList(walk(ft.getFrom(), ft.getTo())));
        handler.post(() -> listener.onWalkRouteSearched(result, 1000));
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        FromAndTo ft = query.getFromAndTo();
        float distance = 1.3f * distance(ft.getFrom(), ft.getTo());
        DriveStep step = new DriveStep();
        step.setPolyline(Arrays.asList(ft.getFrom(), ft.getTo()));
        step.setDistance(distance);
        step.setDuration(distance / CAR_SPEED);
        DrivePath path = new DrivePath();
        path.setSteps(Collections.singletonList(step));
        path.setDistance(distance);
        path.setDuration((long) (distance / CAR_SPEED));
        DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(ft.getFrom());
        result.setTargetPos(ft.getTo());
        result.setPaths(Collections.singletonList(path));
        result.setTaxiCost(10f + Math.max(0f, distance / 1000f - 3f) * 1.8f);
        handler.post(() -> listener.onDriveRouteSearched(result, 1000));
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        FromAndTo ft = query.getFromAndTo();
        int board = nearestStop(ft.getFrom());
        int alight = nearestStop(ft.getTo());
        List<BusPath> paths = new ArrayList<>();
        if (board != alight) {
            RouteBusLineItem line = new RouteBusLineItem();
            line.setBusLineName(LINE);
            line.setDepartureBusStation(station(board));
            line.setArrivalBusStation(station(alight));
            line.setPassStationNum(Math.abs(alight - board) - 1);
            float ride = 0;
            for (int i = Math.min(board, alight); i < Math.max(board, alight); i++) {
                ride += distance(stop(i), stop(i + 1));
            }
            line.setDistance(ride);
            line.setDuration(ride / BUS_SPEED);
            BusStep first = new BusStep();
            first.setWalk(walk(ft.getFrom(), stop(board)));
            first.setBusLines(Collections.singletonList(line));
            BusStep last = new BusStep();
            last.setWalk(walk(stop(alight), ft.getTo()));
            BusPath path = new BusPath();
            path.setSteps(Arrays.asList(first, last));
            path.setWalkDistance(first.getWalk().getDistance() + last.getWalk().getDistance());
            path.setBusDistance(ride);
            path.setDistance(path.getWalkDistance() + ride);
            path.setDuration((long) (path.getWalkDistance() / WALK_SPEED + ride / BUS_SPEED));
            path.setCost(2f);
            paths.add(path);
        }
        BusRouteResult result = new BusRouteResult();
        result.setStartPos(ft.getFrom());
        result.setTargetPos(ft.getTo());
        result.setPaths(paths);
        result.setTaxiCost(10f + Math.max(0f, 1.3f * distance(ft.getFrom(), ft.getTo()) / 1000f - 3f) * 1.8f);
        handler.post(() -> listener.onBusRouteSearched(result, 1000));
    }

    private static RouteBusWalkItem walk(LatLonPoint from, LatLonPoint to) {
        float distance = 1.2f * distance(from, to);
        WalkStep step = new WalkStep();
        step.setPolyline(Arrays.asList(from, to));
        step.setDistance(distance);
        step.setDuration(distance / WALK_SPEED);
        RouteBusWalkItem path = new RouteBusWalkItem();
        path.setSteps(Collections.singletonList(step));
        path.setDistance(distance);
        path.setDuration((long) (distance / WALK_SPEED));
        return path;
    }

    private static LatLonPoint stop(int i) {
        return new LatLonPoint((Double) STOPS[i][1], (Double) STOPS[i][2]);
    }

    private static BusStationItem station(int i) {
        BusStationItem station = new BusStationItem();
        station.setBusStationName((String) STOPS[i][0]);
        station.setLatLonPoint(stop(i));
        return station;
    }

    private static int nearestStop(LatLonPoint point) {
        int nearest = 0;
        for (int i = 1; i < STOPS.length; i++) {
            if (distance(point, stop(i)) < distance(point, stop(nearest))) {
                nearest = i;
            }
        }
        return nearest;
    }

    /** The great-circle distance in metres. */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
