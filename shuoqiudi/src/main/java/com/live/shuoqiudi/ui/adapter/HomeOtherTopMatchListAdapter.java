/*
 * Binds top-match cards with a title, home and away team names, and a start time that getMyData
 * formats relative to the device clock. getMyData reads the fields of the match time and of the
 * current time at the same fixed offsets, then picks a label by comparing year, month and day.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchOther;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeOtherTopMatchListAdapter extends BaseRecyclerAdapter<EntryMatchOther.DataBean.DataListBean> {

    private Context context;

    public HomeOtherTopMatchListAdapter(Context context) {
        super(R.layout.layout_item_other_top_list_h5);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, EntryMatchOther.DataBean.DataListBean model, int position) {

        holder.text(R.id.tv_match_name, model.getTitle());
        holder.text(R.id.tv_home_name, model.getHteam());
        holder.text(R.id.tv_away_name, model.getAteam());
        holder.text(R.id.tv_match_time, getMyData(context, model.getMatchtime()));
    }

    /**
     * time must use the "yyyy-MM-dd HH:mm" layout with at least 16 characters. Each field is
     * sliced at a fixed offset, so any non-numeric slice makes parseInt throw. Hours and minutes
     * take no part in choosing a branch; every result copies HH:mm straight from the input text.
     */
    public String getMyData(Context context, String time) {
        String text;
        SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //获取当前时间毫秒数
        Date date = new Date(System.currentTimeMillis());

        int year1 = Integer.parseInt(time.substring(0, 4));
        int month1 = Integer.parseInt(time.substring(5, 7));
        int day1 = Integer.parseInt(time.substring(8, 10));
        int hour1 = Integer.parseInt(time.substring(11, 13));
        int minute1 = Integer.parseInt(time.substring(14, 16));

        // Formatting the current time with the same pattern lets the same substring offsets work
        // on both strings. The formatter uses the default locale and time zone.
        text = sdff.format(date);
        int year2 = Integer.parseInt(text.substring(0, 4));
        int month2 = Integer.parseInt(text.substring(5, 7));
        int day2 = Integer.parseInt(text.substring(8, 10));
        int hour2 = Integer.parseInt(text.substring(11, 13));
        int minute2 = Integer.parseInt(text.substring(14, 16));

        // An earlier year keeps its year; another month or a later year gives "MM-dd HH:mm", and
        // within this month only today gives 今天.
        if (year2 > year1) {
            // The log calls only record which branch was taken.
            LogUtils.e("year2 > year1");
            return year1 + "-" + time.substring(5, 7) + "-" + time.substring(8, 10) + " "
                    + time.substring(11, 13) + ":" + time.substring(14, 16) + "";
        } else if (year2 != year1 || month2 != month1) {
            return time.substring(5, 7) + "-" + time.substring(8, 10) + " "
                    + time.substring(11, 13) + ":" + time.substring(14, 16) + "";
        } else if (day2 != day1) {
            LogUtils.e("day2 != day1");
            // One day earlier gives "昨天 HH:mm". Any other day, earlier or later, gives "MM-dd HH:mm",
            // so for example the 8th viewed on the 10th shows "MM-08 HH:mm".
            int a = day2 - day1;
            if (a > 2) {
                return time.substring(5, 7) + "-" + time.substring(8, 10) + " "
                        + time.substring(11, 13) + ":" + time.substring(14, 16) + "";
            } else if (a == 2) {
                return time.substring(5, 7) + "-" + time.substring(8, 10) + " "
                        + time.substring(11, 13) + ":" + time.substring(14, 16) + "";
            } else if (a == 1) {
                return "昨天 " + time.substring(11, 13) + ":" + time.substring(14, 16) + "";
            } else {
                return time.substring(5, 7) + "-" + time.substring(8, 10) + " "
                        + time.substring(11, 13) + ":" + time.substring(14, 16) + "";
            }
        } else {
            LogUtils.e("今天");
            // Reached only when year, month and day all match. It shows 今天 whether or not the hour
            // has already passed.
            return "今天 " + time.substring(11, 13) + ":" + time.substring(14, 16) + "";
        }
    }
}
