/*
 * Turns timestamps into short Chinese display labels. formatTimeAgo parses a "yyyy-MM-dd HH:mm:ss"
 * string, measures its age against the current clock, and picks a relative label. Anything older
 * than 72 hours falls back to formatDate, which drops the year when it matches currentYear.
 */
package com.soltebex.prototype.module.person.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String formatTimeAgo(String timeString) {
        // Null input, and unparseable input after its stack trace is printed, both give an empty
        // string.
        if (timeString == null) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date parseDate = null;
        try {
            parseDate = format.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (parseDate == null) return "";
        long time = System.currentTimeMillis();
        long timeDelta = time - parseDate.getTime();
        // Checked from the oldest bucket down. Over 72 hours gives the full date, over 48 hours
        // gives "前天 " plus HH:mm, and over 24 hours gives "昨天 " plus HH:mm.
        if(timeDelta> 1000*60*60*72){
            return formatDate(parseDate.getTime());
        }else if (timeDelta> 1000*60*60*48){
            return "前天 " + formatHourMinute(parseDate.getTime());
        }else if (timeDelta> 1000*60*60*24){
            return "昨天 " + formatHourMinute(parseDate.getTime());
        }else if (timeDelta > 1000 * 60 * 60){
            // Whole hours, floored, e.g. 150 minutes is 9000000 ms, and 9000000/60/60/1000 = 2
            // gives "2小时前".
            return timeDelta/60/60/1000 + "小时前";
        } else if (timeDelta > 1000 * 60) {
            return timeDelta/60/1000 + "分钟前";
        } else {
            // Also reached for future timestamps, whose delta is negative.
            return "刚刚";
        }
    }

    public static String formatDate(long time){
        String date = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(new Date(time));
        // The first four characters are the year, and substring(5) removes them together with the
        // following 年, leaving for example 03月05日 14:30.
        if(date.substring(0,4).equals(currentYear())){
            date = date.substring(5);
        }
        return date;
    }

    public static String formatHourMinute(long time){
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    public static String currentYear(){
        Date d = new Date(System.currentTimeMillis());
        DateFormat df = new SimpleDateFormat("yyyy", Locale.CHINA);
        return df.format(d);
    }

}
