/*
 * Shows every row of a list of string rows, one game per row, copying fixed columns straight into
 * text views with no formatting. setData replaces the list and triggers a redraw. getView reuses a
 * cached holder and shades alternate rows.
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

import java.util.List;

public class DataScheduleAdapter extends BaseAdapter {
    private Context context;
    /**
     * getView reads indexes 0, 1, 2, 4 and 5 and skips 3, so each row needs at least six entries
     * or an IndexOutOfBoundsException follows.
     */
    private List<List<String>> datas;

    public DataScheduleAdapter(Context context) {
        this.context = context;
    }


    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list appear
     * on the next redraw.
     */
    public void setData(List<List<String>> datas){
        this.datas=datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // There is no cap: every row is shown, and a null list gives an empty list.
        if (datas!=null){
            return datas.size();
        }else {
            return 0;
        }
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_data_schedule, null);
            viewHolder.layoutMain = convertView.findViewById(R.id.layout_main);
            viewHolder.tvDate = convertView.findViewById(R.id.tv_date);
            viewHolder.tvName = convertView.findViewById(R.id.tv_name);
            viewHolder.tvHomeTeam = convertView.findViewById(R.id.tv_home_team);
            viewHolder.tvVisitingTeam = convertView.findViewById(R.id.tv_visiting_team);
            viewHolder.tvDay=convertView.findViewById(R.id.tv_day);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Even positions are shaded and odd ones white, set both ways because rows are recycled.
        if (position % 2 == 0){
            viewHolder.layoutMain.setBackgroundResource(R.color.tab_data_bg);
        }else {
            viewHolder.layoutMain.setBackgroundResource(R.color.white);
        }

        // The date in column 0 is shown as stored text; column 2 fills the home team view and
        // column 4 the visiting team view.
        List<String> data=datas.get(position);
        viewHolder.tvDate.setText(data.get(0));
        viewHolder.tvName.setText(data.get(1));
        viewHolder.tvHomeTeam.setText(data.get(2));
        viewHolder.tvVisitingTeam.setText(data.get(4));
        viewHolder.tvDay.setText(data.get(5));
        return convertView;
    }

    private void initView() {
    }

    class ViewHolder {
        private LinearLayout layoutMain;
        private TextView tvDate;
        private TextView tvName;
        private TextView tvHomeTeam;
        private TextView tvDay;
        private TextView tvVisitingTeam;
    }
}
