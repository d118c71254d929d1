/*
 * Fills a striped list view from rows of strings. Each row holds a seconds timestamp at index 0,
 * minute text at index 1 and values at indices 2 to 4. The etype and type given to the constructor
 * are fixed for the adapter's life. In getView they choose which of those values go to which of
 * four text columns and whether a rate is computed from them. setData swaps in the rows and
 * refreshes.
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
import com.live.shuoqiudi.utils.TimeFormat;

import java.util.List;

public class NumberDetailAdapter extends BaseAdapter {
    private Context context;
    private int etype = 0;
    private int type = 0;

    private List<List<String>> datas;

    public NumberDetailAdapter(Context context, int etype, int type) {
        this.context = context;
        this.etype = etype;
        this.type = type;
    }

    public void setData(List<List<String>> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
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
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder holder;
        // The row layout is inflated only when no view is recycled; the holder stored as the tag
        // keeps the looked-up children, so reused rows skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_number_detail, null);
            holder.layoutMain = (LinearLayout) view.findViewById(R.id.layout_main);
            holder.tv1 = (TextView) view.findViewById(R.id.tv1);
            holder.tv2 = (TextView) view.findViewById(R.id.tv2);
            holder.tv3 = (TextView) view.findViewById(R.id.tv3);
            holder.tv4 = (TextView) view.findViewById(R.id.tv4);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Odd positions get the tab_data_bg colour and even ones get white, so position 0 is white
        // and the rows alternate.
        if (position % 2 != 0) {
            holder.layoutMain.setBackgroundResource(R.color.tab_data_bg);
        } else {
            holder.layoutMain.setBackgroundResource(R.color.white);
        }

        List<String> strs = datas.get(position);
        // An empty minute field means the time comes from index 0, which holds seconds: appending
        // "000" turns, for example, "1234" into 1234000 milliseconds before it is formatted with
        // the month-day hour:minute pattern. A non-empty field such as "45" is shown as "45'".
        if (strs.get(1).equals("")) {
            String time = TimeFormat.timestampToDate(Long.valueOf(strs.get(0) + "000"), "MM-dd HH:mm");
            holder.tvTime.setText(time);
        } else {
            String time = strs.get(1) + "'";
            holder.tvTime.setText(time);
        }

        // Each case sets tv4's visibility itself, because the view may be recycled from a row that
        // left it in the other state. An etype outside 1 to 4 sets none of the four columns.
        switch (etype) {
            case 1:
                holder.tv4.setVisibility(View.GONE);
                // type 1 shows indices 2, 3 and 4 from left to right, and any other type reverses
                // them to 4, 3 and 2.
                if (type == 1) {
                    holder.tv1.setText(strs.get(2));
                    holder.tv2.setText(strs.get(3));
                    holder.tv3.setText(strs.get(4));
                } else {
                    holder.tv1.setText(strs.get(4));
                    holder.tv2.setText(strs.get(3));
                    holder.tv3.setText(strs.get(2));
                }
                break;
            case 2:
                if (type == 1) {
                    holder.tv4.setVisibility(View.VISIBLE);
                    holder.tv1.setText(strs.get(2));
                    holder.tv2.setText(strs.get(3));
                    holder.tv3.setText(strs.get(4));
                    // Three values a, b and c give 100 / (1/a + 1/b + 1/c), rounded to two
                    // decimals. For 2.0, 3.0 and 4.0 this is 100 / 1.0833 = 92.307;
                    // Math.round(9230.7) gives 9231, and 9231 / 100 shows "92.31". Each value must
                    // parse as a float or Float.valueOf throws.
                    float r = (float) (1f / ((1f / Float.valueOf(strs.get(2))) + (1f / Float.valueOf(strs.get(3))) + (1f / Float.valueOf(strs.get(4))))) * 100;
                    float win = (float) Math.round(r * 100) / 100;
                    holder.tv4.setText(win + "");
                } else {
                    holder.tv4.setVisibility(View.GONE);
                    // Only indices 4 and 2 are shown here, and the third column carries the rate
                    // from those two. For 1.9 and 1.9 the rate is 100 / (0.526 + 0.526) = 95.0,
                    // shown as "95.0".
                    holder.tv1.setText(strs.get(4));
                    holder.tv2.setText(strs.get(2));
                    float r = (float) (1f / ((1f / Float.valueOf(strs.get(2))) + (1f / Float.valueOf(strs.get(4))))) * 100;
                    float win = (float) Math.round(r * 100) / 100;
                    holder.tv3.setText(win + "");
                }

                break;
            case 3:
                holder.tv4.setVisibility(View.GONE);
                holder.tv1.setText(strs.get(2));
                holder.tv2.setText(strs.get(3));
                holder.tv3.setText(strs.get(4));
                if (type == 1) {
                } else {
                }
                break;

            case 4:
                holder.tv4.setVisibility(View.GONE);
                holder.tv1.setText(strs.get(2));
                holder.tv2.setText(strs.get(3));
                holder.tv3.setText(strs.get(4));
                break;
        }
        return view;
    }

    class ViewHolder {
        private LinearLayout layoutMain;
        private TextView tv1, tv2, tv3, tv4;
        private TextView tvTime;
    }

}
