/*
 * One day and its mark, as the CalendarView stub reads them.
 */
package com.haibin.calendarview;

/**
 * Stand-in for haibin CalendarView's Calendar (not served): one day, with the mark ("scheme") drawn on it.
 * toString() is the day as yyyyMMdd, the key of CalendarView.setSchemeDate's map.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Both overloads are empty here; the library's Calendar keeps added schemes, these are
     * dropped.
     */
    public void addScheme(Scheme scheme) {
    }

    public void addScheme(int color, String text) {
    }

    @Override
    public String toString() {
        return String.format("%04d%02d%02d", year, month, day);
    }

    /** An extra mark on a day (not kept: the view draws the day's own mark only). */
    public static class Scheme {
    }
}
