/*
 * Draws one date cell per MatchsNumber.DataBean. The date reads as MM-dd, or as 今天 when it equals
 * the device's current date. The cell at selectPosition gets highlight colors, and the match count
 * shows only when the id given at construction is positive. setSelectPosition redraws all rows, so
 * both the old and the new selection update.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchsNumber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeMatchNumAdapter extends BaseRecyclerAdapter<MatchsNumber.DataBean> {
    private Context mcontext;
    private int id;
    /**
     * Index of the highlighted cell. It starts at 0, so the first cell is highlighted until
     * setSelectPosition is called.
     */
    private int selectPosition;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public HomeMatchNumAdapter(Context context, int id) {
        super(R.layout.item_calendarview);
        this.mcontext = context;
        this.id = id;
    }


    @Override
    protected void onBindViewHolder(final SmartViewHolder holder, final MatchsNumber.DataBean model, int position) {
        // Keeps RecyclerView from putting these holders back in its pool for reuse.
        holder.setIsRecyclable(false);
        // Matchdate must read year-month-day with numeric parts, or parseInt throws. Month and day
        // are zero-padded below, so month 3 and day 7 give "03-07", and month 11 and day 5 give
        // "11-05".
        String[] data = model.getMatchdate().split("-");
        int yearString = Integer.parseInt(data[0]);
        int monthString = Integer.parseInt(data[1]);
        int dayString = Integer.parseInt(data[2]);
        String datejh;
        if (monthString < 10) {
            if (dayString < 10) {
                datejh = "0" + monthString + "-" + "0" + dayString;
            } else {
                datejh = "0" + monthString + "-" + dayString;
            }
        } else {
            if (dayString < 10) {
                datejh = monthString + "-" + "0" + dayString;
            } else {
                datejh = monthString + "-" + dayString;
            }
        }
        Date date = new Date();
        // Today is formatted with the same yyyy-MM-dd pattern, so it can be compared as text with
        // year + "-" + datejh.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String todayStr = TimeUtils.date2String(date, format);
        boolean isToday = (yearString + "-" + datejh).equals(todayStr);
        holder.text(R.id.tv_date, isToday ? "今天" : datejh);
        if (position == getSelectPosition()){
            holder.textColorId(R.id.tv_date, R.color.calendar_scheme);
            holder.getView(R.id.item_view).setBackgroundResource(R.drawable.bg_common_gray_corner0);
        } else {
            holder.textColorId(R.id.tv_date, R.color.colorTextTitle);
            holder.getView(R.id.item_view).setBackgroundResource(R.drawable.bg_common_white_corner0);
        }
        // id is fixed at construction, so every cell takes the same branch here.
        if (id <= 0) {
            holder.gone(R.id.tv_match_num);
        } else {
            holder.text(R.id.tv_match_num, model.getTotalmatch() + "");
        }
    }
}
