/*
 * Short form of a "yyyy-MM-dd HH:mm:ss" time for lists: 今天 HH:mm, 昨天 HH:mm, MM-dd within the
 * year, else yyyy-MM-dd.
 */
package com.soltebex.prototype.module.person.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() {
    }

    /** The same short form for a time in milliseconds. */
    public static String getPrefix(long time) {
        // Turns the milliseconds into the string form in the default time zone, then takes the
        // same path as the string overload.
        return getPrefix(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time)));
    }

    public static String getPrefix(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        Date date;
        try {
            // A new formatter is created on each call because SimpleDateFormat is not thread-safe;
            // text that does not parse is returned unchanged below.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String clock = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (sameDay(then, now)) {
            return "今天 " + clock;
        }
        // Moving now back one day also covers year ends: on a year's first day it reaches the
        // previous year's last day, so such times still read 昨天.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, now)) {
            return "昨天 " + clock;
        }
        // Compared against a fresh Calendar because now was shifted back a day; a time later in
        // this year also lands here and is shown as MM-dd.
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
