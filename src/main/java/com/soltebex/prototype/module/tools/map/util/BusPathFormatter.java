/*
 * Static helpers that turn AMap route values into display text: distances and durations into
 * Chinese unit strings, a BusPath into a chain of line names and rail trips, and a one-line
 * summary of duration, distance and walking distance. describeSummary builds on formatDuration and
 * formatDistance, and describePath builds on stripParentheses.
 */
package com.soltebex.prototype.module.tools.map.util;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;

import java.text.DecimalFormat;
import java.util.List;

public class BusPathFormatter {
    /**
     * Meters are rounded down by range: 12345 gives "12公里", 1234 gives "1.2公里", and 234 rounds to
     * a multiple of 50 as "200米". 7 rounds to 0, which is raised to "10米"; exactly 10000 takes the
     * second branch as "10.0公里".
     */
    public static String formatDistance(int dis) {
        String distance;
        if (dis > 10000) {
            distance = dis / 1000 + "公里";
        } else if (dis > 1000) {
            float mi = ((float) dis) / 1000;
            DecimalFormat fnum = new DecimalFormat("##0.0");
            distance = fnum.format(mi) + "公里";
        } else if (dis > 100) {
            int mi = 50 * (dis / 50);
            distance = mi + "米";
        } else {
            int mi = 10 * (dis / 10);
            if (mi == 0) {
                mi = 10;
            }
            distance = mi + "米";
        }
        return distance;
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Above one hour the value shows hours plus the remaining minutes, so 3725 gives "1小时2分钟".
     * Exactly 3600 falls to the minute branch as "60分钟", and values below 60 are shown as seconds
     * unchanged.
     */
    public static String formatDuration(int duration) {
        String time;
        if (duration > 3600) {
            time = duration / 3600 + "小时" + (duration % 3600) / 60
                    + "分钟";
        } else if (duration >= 60) {
            time = duration / 60 + "分钟";
        } else {
            time = duration + "秒";
        }
        return time;
    }

    public static String describePath(BusPath path) {
        if (path == null) {
            return String.valueOf("");
        }
        List<BusStep> busSegments = path.getSteps();
        if (busSegments == null) {
            return String.valueOf("");
        }
        StringBuffer sb = new StringBuffer();

        for (BusStep segment : busSegments) {
            StringBuffer buslines = new StringBuffer();
            if (segment.getBusLines().size() > 0) {
                for (RouteBusLineItem busline : segment.getBusLines()) {
                    if (busline == null) {
                        continue;
                    }
                    String linename = busline.getBusLineName();
                    buslines.append(stripParentheses(linename) + " / ");
                }
                // Drops the trailing " / " left after the last line name, before the step
                // separator is added.
                sb.append(buslines.substring(0, buslines.length() - 3));
                sb.append(" > ");
            }
            if (segment.getRailway() != null) {
                RouteRailwayItem railway = segment.getRailway();
                sb.append(railway.getTrip() + "("
                        + railway.getDeparturestop().getName() + " - "
                        + railway.getArrivalstop().getName() + ")");
                sb.append(" > ");
            }
        }
        // Drops the final " > " separator, and a buffer shorter than that separator yields an
        // empty string.
        String str = sb.length() < 3 ? "" : sb.substring(0, sb.length() - 3);
        return str;
    }

    public static String describeSummary(BusPath path) {
        if (path == null) {
            return String.valueOf("");
        }
        StringBuffer stepBuffer = new StringBuffer();

        // The summary reads as duration | distance | walking distance prefixed with 步行, with each
        // value formatted by the helpers above.
        stepBuffer.append(formatDuration((int) path.getDuration())
                + " | "
                + formatDistance((int) path.getDistance())
                + " | "
                + "步行" + formatDistance((int) path.getWalkDistance()));
        return String.valueOf(stepBuffer);
    }

    /**
     * 去掉公交路线名称中括号内的内容
     */
    public static String stripParentheses(String buslinename) {
        if (buslinename == null) {
            return String.valueOf("");
        }
        // The reluctant match removes each parenthesised part on its own, so "12路(A--B)" becomes
        // "12路".
        return buslinename.replaceAll("\\(.*?\\)", "");
    }
}
