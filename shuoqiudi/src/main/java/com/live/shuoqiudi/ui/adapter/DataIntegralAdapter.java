/*
 * Draws a fixed three-row table with no data source: getCount always returns 3, and getView labels
 * rows 0, 1 and 2 "总", "主" and "客" while shading the even rows.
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

public class DataIntegralAdapter extends BaseAdapter {
    private Context context;

    public DataIntegralAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The constant matches the three cases in the switch; a larger count would draw rows whose
        // label is empty or left over from a recycled view.
        return 3;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_data_integral, null);
            viewHolder.layoutMain = convertView.findViewById(R.id.layout_main);
            viewHolder.tvName = convertView.findViewById(R.id.tv_name);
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
        switch (position) {
            case 0:
                viewHolder.tvName.setText("总");
                break;
            case 1:
                viewHolder.tvName.setText("主");
                break;
            case 2:
                viewHolder.tvName.setText("客");
                break;
        }


        return convertView;
    }

    /**
     * Holds a row's background layout and label; getView looks up only layoutMain and tvName.
     */
    class ViewHolder {
        private LinearLayout layoutMain;
        private TextView tvName;
        private TextView tvTitle;
        private TextView tvPrice;

    }
}
