package com.bradalio.parent.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the screens: the "yyyy-MM-dd" days they send to the backend and the crts
 * timestamps (milliseconds since the epoch) they show.
 */
public class DateUtils {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getToday() {
        return formatDate(new Date());
    }

    /**
     * The weekday name of a "yyyy-MM-dd" day, e.g. "星期一".
     */
    public static String getWeekday(String day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parseMillis(day));
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(date);
    }

    /**
     * Local midnight of a "yyyy-MM-dd" day in milliseconds.
     */
    public static long parseMillis(String day) {
        try {
            return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).parse(day).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a yyyy-MM-dd day: " + day, e);
        }
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    /**
     * The day of a timestamp as "yyyy-MM-dd".
     */
    public static String formatDay(long millis) {
        return formatDate(toDate(millis));
    }

    /**
     * A timestamp as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(toDate(millis));
    }
}
