/*
 * Fills a list of past basketball results from rows of strings, reading each row by fixed column
 * positions and showing at most ten rows. The constructor fixes the match and a flag, and the flag
 * chooses how the full-time score is coloured. setData swaps in new rows, and optionally a type
 * that picks which columns are visible, then triggers a redraw. getView reuses a cached
 * ViewHolder, shades alternate rows, formats the date and scores, and colours the handicap, total
 * and score columns from the row's own text.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.utils.TimeFormat;

import java.util.List;

public class DataBasketballAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each inner list is one game addressed by index; getView reads indexes up to 18, so every row
     * needs at least 19 entries or an IndexOutOfBoundsException follows.
     */
    private List<List<String>> datas;
    private MatchEntry mMatchEntry;
    /**
     * Values 2 and 1 pick two opposite colouring rules that compare column 8 with the match's home
     * team name; any other value compares column 8 with the away team name instead.
     */
    private int flag = 0;
    /**
     * 0 shows the score, handicap and total columns and hides tv1 and tv2; any other value does
     * the reverse.
     */
    private int type = 0;

    public DataBasketballAdapter(Context context, MatchEntry item, int flag) {
        this.context = context;
        this.mMatchEntry = item;
        this.flag = flag;
    }


    public void setData(List<List<String>> datas, int type) {
        this.datas = datas;
        this.type = type;
        this.notifyDataSetChanged();
    }

    /**
     * Leaves type as set by the last two-argument call, or 0 if that was never called.
     */
    public void setData(List<List<String>> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Caps the count at ten, so with 14 rows only positions 0 to 9 are ever drawn; a null list
        // gives an empty list.
        if (datas != null)
            return datas.size()<=10?datas.size():10;
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Inflates and looks up views only for a new row; a recycled row gets its holder back from
        // the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_data, null);
            viewHolder.layoutMain = convertView.findViewById(R.id.layout_main);
            viewHolder.tvDate = convertView.findViewById(R.id.tv_date);
            viewHolder.tvName = convertView.findViewById(R.id.tv_name);
            viewHolder.tvHomeTeam = convertView.findViewById(R.id.tv_home_team);
            viewHolder.tvAll = convertView.findViewById(R.id.tv_all);
            viewHolder.tvHalf = convertView.findViewById(R.id.tv_half);
            viewHolder.tvVisitingTeam = convertView.findViewById(R.id.tv_visiting_team);

            viewHolder.tvR = convertView.findViewById(R.id.tv_r);
            viewHolder.tvRType = convertView.findViewById(R.id.tv_r_type);
            viewHolder.tvSum = convertView.findViewById(R.id.tv_sum);
            viewHolder.tvSumType = convertView.findViewById(R.id.tv_sum_type);
            viewHolder.tv1 = convertView.findViewById(R.id.tv1);
            viewHolder.tv2 = convertView.findViewById(R.id.tv2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set every view's visibility, because a recycled row keeps whatever the
        // previous row left.
        if (type == 0) {
            viewHolder.tvAll.setVisibility(View.VISIBLE);
            viewHolder.tvR.setVisibility(View.VISIBLE);
            viewHolder.tvRType.setVisibility(View.VISIBLE);
            viewHolder.tvSum.setVisibility(View.VISIBLE);
            viewHolder.tvSumType.setVisibility(View.VISIBLE);
            viewHolder.tv1.setVisibility(View.GONE);
            viewHolder.tv2.setVisibility(View.GONE);
        } else {
            viewHolder.tvAll.setVisibility(View.GONE);
            viewHolder.tvR.setVisibility(View.GONE);
            viewHolder.tvRType.setVisibility(View.GONE);
            viewHolder.tvSum.setVisibility(View.GONE);
            viewHolder.tvSumType.setVisibility(View.GONE);
            viewHolder.tv1.setVisibility(View.VISIBLE);
            viewHolder.tv2.setVisibility(View.VISIBLE);
        }


        List<String> data = datas.get(position);
        // Even positions are shaded and odd ones white; both cases are set so a recycled row never
        // keeps the wrong shade.
        if (position % 2 == 0) {
            viewHolder.layoutMain.setBackgroundResource(R.color.tab_data_bg);
        } else {
            viewHolder.layoutMain.setBackgroundResource(R.color.white);
        }
        // Column 5 holds seconds, and appending "000" multiplies by 1000 into milliseconds, e.g.
        // "1500" becomes 1500000; a non-numeric value throws NumberFormatException.
        viewHolder.tvDate.setText(TimeFormat.timestampToDate(Long.valueOf(data.get(5) + "000"), "yyyy/MM/dd"));
        viewHolder.tvName.setText(data.get(3));
        viewHolder.tvVisitingTeam.setText(data.get(8));
        viewHolder.tvHomeTeam.setText(data.get(10));
        // Score strings are "a-b" and are shown reversed, so "98-105" displays as "105-98"; a
        // value without a dash throws ArrayIndexOutOfBoundsException.
        viewHolder.tvAll.setText(data.get(11).split("-")[1] + "-" + data.get(11).split("-")[0]);
        viewHolder.tvHalf.setText(data.get(13).split("-")[1] + "-" + data.get(13).split("-")[0]);

        viewHolder.tvR.setText(data.get(15));
        viewHolder.tvRType.setText(data.get(16));
        viewHolder.tvSum.setText(data.get(17));
        viewHolder.tvSumType.setText(data.get(18));
        // The handicap pair is blue only when column 16 is exactly "输" and red for any other text;
        // colour is set in both branches because rows are recycled.
        if (data.get(16).equals("输")) {
            viewHolder.tvR.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            viewHolder.tvRType.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            viewHolder.tvR.setTextColor(context.getResources().getColor(R.color.tab_data_red));
            viewHolder.tvRType.setTextColor(context.getResources().getColor(R.color.tab_data_red));

        }

        // The total pair is blue only when column 18 is exactly "小" and red otherwise.
        if (data.get(18).equals("小")) {
            viewHolder.tvSum.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            viewHolder.tvSumType.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            viewHolder.tvSumType.setTextColor(context.getResources().getColor(R.color.tab_data_red));
            viewHolder.tvSum.setTextColor(context.getResources().getColor(R.color.tab_data_red));

        }


        // home is the number before the dash and visiting the one after, so "98-105" gives home 98
        // and visiting 105; non-numeric parts throw NumberFormatException.
        int home = Integer.valueOf(data.get(11).split("-")[0]);
        int visiting = Integer.valueOf(data.get(11).split("-")[1]);

        // With flag 2 and column 8 equal to the home team name, the score is red only when home >
        // visiting, so "98-105" is blue; with a different name it is red when home < visiting.
        // Ties fall to blue in every branch because all comparisons are strict.
        if (flag == 2) {
            if (data.get(8).equals(mMatchEntry.hteam_name)) {
                if (home > visiting) {
                    viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_red));
                } else {
                    viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
                }
            } else {
                if (home < visiting) {
                    viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_red));
                } else {
                    viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
                }
            }
        } else if (flag == 1) {
            if (data.get(8).equals(mMatchEntry.hteam_name)) {
                if (home < visiting) {
                    viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_red));
                } else {
                    viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
                }
            } else {
                if (home > visiting) {
                    viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_red));
                } else {
                    viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
                }
            }
        } else {
            if (data.get(8).equals(mMatchEntry.ateam_name)) {
                if (home > visiting) {
                    viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_red));
                } else {
                    viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
                }
            } else {
                if (home < visiting) {
                    viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_red));
                } else {
                    viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
                }
            }
        }


        return convertView;
    }


    /**
     * Holds the views found in one inflated row so that recycled rows skip findViewById.
     */
    class ViewHolder {
        private LinearLayout layoutMain;
        private TextView tvDate;
        private TextView tvName;
        private TextView tvHomeTeam;
        private TextView tvAll;
        private TextView tvHalf;
        private TextView tvVisitingTeam;

        private TextView tvR;
        private TextView tvRType;

        private TextView tvSum;
        private TextView tvSumType;

        private TextView tv2;
        private TextView tv1;


    }
}
