package com.soltebex.txutils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * A list time from the server's "yyyy-MM-dd HH:mm:ss": "刚刚" under a minute, "N分钟前" under an
     * hour, "N小时前" under a day, else "yyyy-MM-dd HH:mm". Text in another form comes back as
     * given, null as "".
     */
    public static String format(String time) {
        if (time == null) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        long delta = System.currentTimeMillis() - date.getTime();
        if (delta < 60 * 1000L) {
            return "刚刚";
        } else if (delta < 60 * 60 * 1000L) {
            return delta / (60 * 1000L) + "分钟前";
        } else if (delta < 24 * 60 * 60 * 1000L) {
            return delta / (60 * 60 * 1000L) + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
