package com.soltebex.prototype.baselibrary.utils;

public class TimeUtil {
    /**
     * The date part "yyyy-MM-dd" of a server time "yyyy-MM-dd HH:mm:ss"; null gives "", a shorter
     * text comes back whole.
     */
    public static String formatYMD(String time) {
        if (time == null) {
            return "";
        }
        return time.length() > 10 ? time.substring(0, 10) : time;
    }
}
