package com.vise.baseble.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class DateTimeHelper {
    /**
     * Milliseconds since the epoch of the given UTC calendar time; month is 1-12.
     */
    public static long getTimeOfUTC(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }
}
