/*
 * Fills a list of past football results from rows of strings read by fixed column positions,
 * showing only as many rows as the cap passed to setData. getView reuses a cached holder, shades
 * alternate rows, converts the date and copies the remaining columns unchanged. It then colours
 * the score and two result columns from the row's own text.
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

import timber.log.Timber;

public class DataFootballAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each inner list is one game; getView reads indexes up to 16, so every row needs at least 17
     * entries.
     */
    private List<List<String>> datas;
    /**
     * Row cap from setData; getCount shows the smaller of the list size and num, so a num of 0
     * shows no rows even when data is present.
     */
    private int num = 0;

    public DataFootballAdapter(Context context) {
        this.context = context;
    }


    /**
     * num is stored before notifyDataSetChanged, so the count the list records on notify already
     * uses the new cap. datas must not be null because toString is called for logging.
     */
    public void setData(List<List<String>> datas, int num) {
        Timber.d("setData=" + datas.toString());
        Timber.d("num=" + num);
        this.datas = datas;
        this.num=num;
        this.notifyDataSetChanged();
    }




    @Override
    public int getCount() {
        // E.g. 8 rows with num 5 gives 5, and 3 rows with num 5 gives 3.
        if (datas != null)
            return datas.size()<=num?datas.size():num;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_data_football, null);
            viewHolder.layoutMain = convertView.findViewById(R.id.layout_main);
            viewHolder.tvDate = convertView.findViewById(R.id.tv_date);
            viewHolder.tvName = convertView.findViewById(R.id.tv_name);
            viewHolder.tvHomeTeam = convertView.findViewById(R.id.tv_home_team);
            viewHolder.tvAll = convertView.findViewById(R.id.tv_all);
            viewHolder.tvHalf = convertView.findViewById(R.id.tv_half);
            viewHolder.tvVisitingTeam = convertView.findViewById(R.id.tv_visiting_team);

            viewHolder.tvPl = convertView.findViewById(R.id.tv_pl);
            viewHolder.tvPlType = convertView.findViewById(R.id.tv_pl_type);

            viewHolder.tvJq = convertView.findViewById(R.id.tv_jq);
            viewHolder.tvJqType = convertView.findViewById(R.id.tv_jq_type);

            viewHolder.tvFoot = convertView.findViewById(R.id.tv_foot);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Even positions are shaded and odd ones white, set both ways because rows are recycled.
        if (position % 2 == 0) {
            viewHolder.layoutMain.setBackgroundResource(R.color.tab_data_bg);
        } else {
            viewHolder.layoutMain.setBackgroundResource(R.color.white);
        }

        List<String> data = datas.get(position);

        // Column 4 holds seconds, and appending "000" turns it into milliseconds, e.g. "1500"
        // becomes 1500000; non-numeric text throws NumberFormatException.
        viewHolder.tvDate.setText(TimeFormat.timestampToDate(Long.valueOf(data.get(4) + "000"), "yyyy/MM/dd"));
        viewHolder.tvName.setText(data.get(2));
        viewHolder.tvHomeTeam.setText(data.get(7));
        // The full-time and half-time scores in columns 10 and 11 are shown exactly as stored,
        // with no splitting or reordering.
        viewHolder.tvAll.setText(data.get((10)));
        viewHolder.tvHalf.setText((data.get(11)));

        viewHolder.tvVisitingTeam.setText(data.get(9));
        viewHolder.tvPl.setText(data.get(12));
        viewHolder.tvPlType.setText(data.get(13));
        viewHolder.tvJq.setText(data.get(14));
        viewHolder.tvJqType.setText(data.get(15));
        viewHolder.tvFoot.setText(data.get(16));

        // Column 13 equal to "输" turns the handicap pair and the score blue, and any other text
        // turns them red, so the score colour follows the handicap result.
        if (data.get(13).equals("输")) {
            viewHolder.tvPl.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            viewHolder.tvPlType.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            viewHolder.tvPl.setTextColor(context.getResources().getColor(R.color.tab_data_red));
            viewHolder.tvPlType.setTextColor(context.getResources().getColor(R.color.tab_data_red));
            viewHolder.tvAll.setTextColor(context.getResources().getColor(R.color.tab_data_red));

        }

        // The goals pair is blue only when column 15 is exactly "小" and red otherwise.
        if (data.get(15).equals("小")) {
            viewHolder.tvJq.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            viewHolder.tvJqType.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            viewHolder.tvJq.setTextColor(context.getResources().getColor(R.color.tab_data_red));
            viewHolder.tvJqType.setTextColor(context.getResources().getColor(R.color.tab_data_red));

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

        private TextView tvPl;
        private TextView tvPlType;

        private TextView tvJq;
        private TextView tvJqType;

        private TextView tvFoot;


    }
}
