/*
 * Turns timestamps into relative Chinese labels such as minutes, hours or days ago. It also parses
 * date strings that are either "yyyy-MM-dd HH:mm:ss" text or epoch milliseconds. stringToDate is
 * the single parser, and stringToTime, formatDynamicTime and the Calendar helpers build on it,
 * falling back to 0 or to the current time when it yields null.
 */
package com.live.shuoqiudi.utils;

import android.icu.text.SimpleDateFormat;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * A year here is twelve 31-day months (372 days) and a month is 31 days, so labels are
     * approximate: 40 days gives 1个月前 and 365 days still gives 11个月前.
     */
    private static final long year = 3600L * 1000L * 24L * 31L * 12L;
    private static final long month = 3600L * 1000L * 24L * 31L;
    private static final long day = 3600L * 1000L * 24L;
    private static final long hour = 3600L * 1000L;
    private static final long minute = 60L * 1000L;

    /**
     * 格式化时间
     */
    public static String getTimeFormatText(long date) {
        // Zero or negative input shows as 刚刚, and stringToTime returns 0 for unparsable text.
        if (date < 1) {
            return "刚刚";

        }

        // The comparisons are strict, so exactly one hour falls through to 60分钟前, and 90 minutes
        // gives 1小时前 by integer division; a future time gives a negative difference and ends at
        // 刚刚.
        long subtraction = new Date().getTime() - date;
        if (subtraction > year) {
            subtraction = subtraction / year;
            return subtraction + "年前";
        }
        if (subtraction > month) {
            subtraction = subtraction / month;
            return subtraction + "个月前";
        }
        if (subtraction > day) {
            subtraction = subtraction / day;
            return subtraction + "天前";
        }
        if (subtraction > hour) {
            subtraction = subtraction / hour;
            return subtraction + "小时前";
        }
        if (subtraction > minute) {
            subtraction = subtraction / minute;
            return subtraction + "分钟前";
        }

        return "刚刚";
    }

    /**
     * 时间戳转化
     */
    public static Date stringToDate(String time) {
        Date date = null;
        if (TextUtils.isEmpty(time)) return date;
        // Any string containing a dash is treated as formatted text, so a negative number such as
        // "-5" fails that pattern and returns null.
        if (time.contains("-")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date = sdf.parse(time);
            } catch (Exception e) {
                return null;
            }

        } else {
            // Non-numeric text without a dash makes parseLong throw NumberFormatException, and it
            // is not caught here.
            long temp = Long.parseLong(time);
            date = new Date(temp);
        }

        return date;
    }

    public static Long stringToTime(String time) {
        Date date = stringToDate(time);
        // An empty or unparsable string maps to 0L, which getTimeFormatText shows as 刚刚.
        if (date == null)
            return 0L;
        return date.getTime();
    }

    public static String formatDynamicTime(String time) {
        return getTimeFormatText(stringToTime(time));
    }

    public static Calendar getCalendar(String start) {
        Date startDate = DateUtil.stringToDate(start);
        Calendar nowDate = Calendar.getInstance();
        // A null date from an empty or bad string leaves the calendar at the current time.
        if (startDate != null) nowDate.setTime(startDate);
        return nowDate;
    }

    public static int getYear(String start) {
        Date startDate = DateUtil.stringToDate(start);
        Calendar nowDate = Calendar.getInstance();
        if (startDate != null) nowDate.setTime(startDate);
        // Falls back to the current year when the string is empty or unparsable.
        int year = nowDate.get(Calendar.YEAR);
        return year;
    }

    public static int getMonth(String start) {
        Date startDate = DateUtil.stringToDate(start);
        Calendar nowDate = Calendar.getInstance();
        if (startDate != null) nowDate.setTime(startDate);
        // Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
        int month = nowDate.get(Calendar.MONTH);
        return month;
    }
}
