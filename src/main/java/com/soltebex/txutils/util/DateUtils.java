package com.soltebex.txutils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them, strings of the form "yyyy-MM-dd HH:mm:ss", and today's date.
 * Months are counted from 1.
 */
public class DateUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * The date part, "yyyy-MM-dd".
     */
    public static String formatDate(String time) {
        return substring(time, 0, 10);
    }

    /**
     * Date and minutes, "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(String time) {
        return substring(time, 0, 16);
    }

    /**
     * Date and seconds, "yyyy-MM-dd HH:mm:ss", without anything the server adds after them.
     */
    public static String formatDateTime(String time) {
        return substring(time, 0, 19);
    }

    /**
     * The characters from start to end, cut to the text's length: null gives "", a shorter text
     * comes back whole.
     */
    public static String substring(String text, int start, int end) {
        if (text == null || start >= text.length()) {
            return "";
        }
        return text.substring(start, Math.min(end, text.length()));
    }

    public static Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    /**
     * The current time in the pattern.
     */
    public static String getNowString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String getNowTime(String pattern) {
        return getNowString(pattern);
    }

    public static String getCurrentTime(String pattern) {
        return getNowString(pattern);
    }

    /**
     * Whether time lies from start to end, both included; all three in "yyyy-MM-dd HH:mm:ss". A
     * missing or unreadable one gives false.
     */
    public static boolean isBetween(String start, String time, String end) {
        try {
            long from = parse(start, DATE_TIME).getTime();
            long now = parse(time, DATE_TIME).getTime();
            long to = parse(end, DATE_TIME).getTime();
            return from <= now && now <= to;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        return field(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    public static int getYear() {
        return getYear(new Date());
    }

    public static int getMonth() {
        return getMonth(new Date());
    }

    public static int getDay() {
        return getDay(new Date());
    }

    public static int getCurrentYear() {
        return getYear();
    }

    public static int getCurrentMonth() {
        return getMonth();
    }

    public static int getCurrentDay() {
        return getDay();
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
