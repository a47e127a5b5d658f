package com.galtalio.module_travel.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in seconds, in the device's time zone.
 */
public class TimeUtils {

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** The year, e.g. "2024". */
    public static String parseYearTime(long seconds) {
        return format("yyyy", seconds);
    }

    /** The month number, 1 to 12, e.g. "3". */
    public static String parseMonthTime(long seconds) {
        return format("M", seconds);
    }

    /** The time of day, e.g. "14:25". */
    public static String parseHourLong(long seconds) {
        return format("HH:mm", seconds);
    }

    /** The weekday's name, e.g. "星期二". */
    public static String getWeek(long seconds) {
        return format("EEEE", seconds);
    }

    /** The day, e.g. "2024-03-05". */
    public static String parseDayTimeLong(long seconds) {
        return format("yyyy-MM-dd", seconds);
    }
}
