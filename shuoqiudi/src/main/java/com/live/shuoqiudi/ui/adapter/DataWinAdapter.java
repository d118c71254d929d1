/*
 * Shows one row per WinBasketballBean, with a name in the middle and three values on each side.
 * setData replaces the list and triggers a redraw. getView reuses a cached holder, shades
 * alternate rows and writes each value as text.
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
import com.live.shuoqiudi.entity.WinBasketballBean;

import java.util.List;

public class DataWinAdapter extends BaseAdapter {
    private Context context;
    /**
     * One bean per row; it stays null until setData is called, and until then getCount returns 0.
     */
    private List<WinBasketballBean> lists;

    public DataWinAdapter(Context context) {
        this.context = context;
    }


    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list appear
     * on the next redraw.
     */
    public void setData(List<WinBasketballBean> lists) {
        this.lists = lists;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // There is no cap: every bean in the list becomes a row.
        if (lists != null) {
            return lists.size();
        } else {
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
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final ViewHolder viewHolder;
        // Inflates and looks up views only for a new row; a recycled row gets its holder back from
        // the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_data_win, null);
            viewHolder.layoutMain = convertView.findViewById(R.id.layout_main);
            viewHolder.tvLeftHome = convertView.findViewById(R.id.tv_left_home);
            viewHolder.tvLeftVisiting = convertView.findViewById(R.id.tv_left_visiting);
            viewHolder.tvLeftSum = convertView.findViewById(R.id.tv_left_sum);
            viewHolder.tvRightHome = convertView.findViewById(R.id.tv_right_home);
            viewHolder.tvRightVisiting = convertView.findViewById(R.id.tv_right_visiting);
            viewHolder.tvRightSum = convertView.findViewById(R.id.tv_right_sum);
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

        WinBasketballBean bean = lists.get(position);

        // Appending "" turns each getter's result into a String, so setText receives text; if a
        // getter returns int, passing it bare would select setText(int), which treats the number
        // as a string resource id.
        viewHolder.tvLeftHome.setText(bean.getLeft1() + "");
        viewHolder.tvLeftVisiting.setText(bean.getLeft2() + "");
        viewHolder.tvLeftSum.setText(bean.getLeft3() + "");

        // The name is passed through as is, with no string conversion.
        viewHolder.tvName.setText(bean.getName());

        viewHolder.tvRightHome.setText(bean.getRight1() + "");
        viewHolder.tvRightVisiting.setText(bean.getRight2() + "");
        viewHolder.tvRightSum.setText(bean.getRight3() + "");

        return convertView;
    }

    /**
     * Holds the seven text views and background of one inflated row so that recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        private LinearLayout layoutMain;
        private TextView tvLeftHome;
        private TextView tvLeftVisiting;
        private TextView tvLeftSum;

        private TextView tvRightHome;
        private TextView tvRightVisiting;
        private TextView tvRightSum;
        private TextView tvName;
    }

}
