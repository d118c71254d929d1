/*
 * Formats epoch milliseconds with a pattern the caller gives, in the device's time zone and
 * locale.
 */
package com.live.shuoqiudi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for the match tabs' rows.
 */
public class TimeFormat {

    /** A time in milliseconds as the pattern writes it, e.g. (1600000000000, "yyyy/MM/dd") gives "2020/09/13". */
    public static String timestampToDate(long millis, String pattern) {
        // A fresh SimpleDateFormat is made on each call, so no formatter is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
