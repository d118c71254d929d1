/*
 * Turns loosely typed server values into ints through toInt, and the text and sum helpers are
 * built on top of it.
 */
package com.live.shuoqiudi.utils;

import java.util.List;

/**
 * Numbers read from loosely typed server data (Gson gives numbers as Double, some fields come as strings).
 */
public class NumberXQ {

    /**
     * A number or numeric text as int, e.g. 3.0 or "3" gives 3; null or other text gives 0.
     */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            // The fraction is dropped, so 2.9 gives 2.
            return ((Number) value).intValue();
        }
        try {
            // Text is parsed as a double and then truncated, so "3.7" gives 3; null becomes the
            // text "null", which fails to parse and gives 0.
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double getMax(double a, double b) {
        return Math.max(a, b);
    }

    /** A number's text as a whole number, e.g. "7.0" gives "7". */
    public static String toIntToStr(Object value) {
        return String.valueOf(toInt(value));
    }

    /** One cell of a score or stat row (a period's points, corners, cards...). */
    public static String formatStatValue(Object value) {
        return toIntToStr(value);
    }

    /** The total of a row of per-period values, e.g. [25, 30, 22, 28, 0] gives "105". */
    public static String sumStatValue(List<?> values) {
        // An empty list sums to "0", and each cell goes through toInt, so a cell that is not a
        // number counts as 0.
        int sum = 0;
        for (Object value : values) {
            sum += toInt(value);
        }
        return String.valueOf(sum);
    }
}
