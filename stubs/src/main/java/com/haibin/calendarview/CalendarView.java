/*
 * Draws one month as a seven-column grid of square cells on a plain View, unlike the library's
 * FrameLayout of views: row 0 holds the arrows and the year-month title, row 1 the weekday names,
 * and rows 2 on the days, each shifted by the weekday of the 1st. Dates are compared as yyyyMMdd
 * ints, so 2024-03-05 is 20240305, against the range set by setRange. A tap in row 0 pages the
 * month; a tap on a day reports it out of range or selects it.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for haibin CalendarView (not served): a month grid drawn on a View. The top row shows the month with
 * "<" and ">" to page; days within the range (setRange) are selectable, and a day with a scheme (setSchemeDate)
 * shows its text under the number in its colour. Tapping a day tells the OnCalendarSelectListener.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Declared only: this stub has no setter for it and never calls it, unlike the library.
     */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<String, Calendar> schemes = new HashMap<>();
    private int minDate = 0;
    private int maxDate = 99991231;
    private int selectedDate;
    private final java.util.Calendar month = java.util.Calendar.getInstance();
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        invalidate();
    }

    /**
     * Days before the min or after the max day can't be chosen; the view shows this month if today is in the
     * range, else the min day's.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = minYear * 10000 + minMonth * 100 + minDay;
        maxDate = maxYear * 10000 + maxMonth * 100 + maxDay;
        java.util.Calendar today = java.util.Calendar.getInstance();
        int date = today.get(java.util.Calendar.YEAR) * 10000 + (today.get(java.util.Calendar.MONTH) + 1) * 100
                + today.get(java.util.Calendar.DAY_OF_MONTH);
        if (date < minDate || date > maxDate) {
            month.set(minYear, minMonth - 1, 1);
        }
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width / 7 * 8);
    }

    private float cell() {
        return getWidth() / 7f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        paint.setTextSize(cell * 0.32f);
        paint.setColor(Color.DKGRAY);
        canvas.drawText("<", cell / 2, cell * 0.6f, paint);
        canvas.drawText(">", getWidth() - cell / 2, cell * 0.6f, paint);
        canvas.drawText(month.get(java.util.Calendar.YEAR) + "年" + (month.get(java.util.Calendar.MONTH) + 1) + "月",
                getWidth() / 2f, cell * 0.6f, paint);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * (i + 0.5f), cell * 1.6f, paint);
        }
        int first = month.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            Calendar calendar = calendar(d);
            int date = date(calendar);
            float x = cell * ((first + d - 1) % 7 + 0.5f);
            float y = cell * ((first + d - 1) / 7 + 2);
            if (date == selectedDate) {
                paint.setColor(Color.parseColor("#DDF5F4"));
                canvas.drawCircle(x, y + cell / 2, cell * 0.45f, paint);
            }
            paint.setTextSize(cell * 0.32f);
            paint.setColor(date < minDate || date > maxDate ? Color.LTGRAY : Color.BLACK);
            canvas.drawText(String.valueOf(d), x, y + cell * 0.45f, paint);
            Calendar scheme = schemes.get(calendar.toString());
            if (scheme != null && scheme.getScheme() != null) {
                paint.setTextSize(cell * 0.22f);
                paint.setColor(scheme.getSchemeColor());
                canvas.drawText(scheme.getScheme(), x, y + cell * 0.8f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float cell = cell();
        int column = (int) (event.getX() / cell);
        int row = (int) (event.getY() / cell);
        if (row == 0 && (column == 0 || column == 6)) {
            month.add(java.util.Calendar.MONTH, column == 0 ? -1 : 1);
            invalidate();
        } else if (row >= 2) {
            // Turns the cell back into a day; with the 1st on a Wednesday (offset 3), row 2 column
            // 3 gives day 1.
            int d = (row - 2) * 7 + column - (month.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
            if (d >= 1 && d <= month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) && listener != null) {
                Calendar calendar = calendar(d);
                int date = date(calendar);
                if (date < minDate || date > maxDate) {
                    listener.onCalendarOutOfRange(calendar);
                } else {
                    selectedDate = date;
                    invalidate();
                    listener.onCalendarSelect(calendar, true);
                }
            }
        }
        return true;
    }

    private Calendar calendar(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(month.get(java.util.Calendar.YEAR));
        calendar.setMonth(month.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(day);
        return calendar;
    }

    private static int date(Calendar calendar) {
        return calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
    }
}
