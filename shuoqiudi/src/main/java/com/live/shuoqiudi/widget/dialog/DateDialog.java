/*
 * The constructor builds one scheme Calendar for each data entry, limits selection to the range
 * from the first entry to the last, and registers the dialog as the selection listener. A clicked
 * day dismisses the dialog and then reports the padded date.
 */
package com.live.shuoqiudi.widget.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchsNumber;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The calendar of match days: each day of the list (in date order) shows its number of matches, and the days
 * from the first to the last can be chosen; the chosen day goes to IClick as yyyy-MM-dd.
 */
public class DateDialog extends DialogBase implements CalendarView.OnCalendarSelectListener {

    public interface IClick {
        void onDateItemClick(String matchDay);
    }

    private final IClick mClick;

    public DateDialog(Context context, List<MatchsNumber.DataBean> data, IClick click) {
        // Theme 0 leaves the context's default dialog theme in place.
        super(context, 0);
        mClick = click;
        setContentView(R.layout.dialog_date);
        CalendarView calendarView = findViewById(R.id.calendar_view);
        Map<String, Calendar> schemes = new HashMap<>();
        for (MatchsNumber.DataBean bean : data) {
            Calendar calendar = calendar(bean.getMatchdate());
            calendar.setSchemeColor(ContextCompat.getColor(context, R.color.calendar_scheme));
            // The label is the match count followed by 场, for example 12场 for 12 matches.
            calendar.setScheme(bean.getTotalmatch() + "场");
            // When two entries share a date, the later one replaces the earlier.
            schemes.put(calendar.toString(), calendar);
        }
        calendarView.setSchemeDate(schemes);
        // The range ends come from the first and last list items, so the data must be non-empty
        // and in date order; an empty list throws here.
        Calendar first = calendar(data.get(0).getMatchdate());
        Calendar last = calendar(data.get(data.size() - 1).getMatchdate());
        calendarView.setRange(first.getYear(), first.getMonth(), first.getDay(), last.getYear(), last.getMonth(), last.getDay());
        calendarView.setOnCalendarSelectListener(this);
    }

    private static Calendar calendar(String date) {
        // Expects numeric year, month and day parts separated by dashes; parseInt accepts leading
        // zeros, and any other shape throws.
        String[] split = date.split("-");
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.parseInt(split[0]));
        calendar.setMonth(Integer.parseInt(split[1]));
        calendar.setDay(Integer.parseInt(split[2]));
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user clicks count; a selection made without a click is ignored.
        if (isClick) {
            dismiss();
            // The fields are zero-padded, so month 7 and day 5 are written as 07 and 05.
            mClick.onDateItemClick(String.format(Locale.CHINA, "%04d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        }
    }
}
