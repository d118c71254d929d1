package com.live.shuoqiudi.utils;

/**
 * Numbers read from loosely typed server data (Gson gives numbers as Double, some fields come as strings).
 */
public class NumberXQ {

    /**
     * A number or numeric text as int, e.g. 3.0 or "3" gives 3; null or other text gives 0.
     */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double getMax(double a, double b) {
        return Math.max(a, b);
    }
}
