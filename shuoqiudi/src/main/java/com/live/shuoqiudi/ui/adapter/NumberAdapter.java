/*
 * Fills a ListView with one row per YazhiBean: the company name, three values from the initial
 * string and three from the realtime string. Each realtime value is colored by how it compares
 * with the initial value at the same index. Rows alternate background colors and reuse inflated
 * views through a ViewHolder stored as the view's tag. setData swaps the list and redraws.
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
import com.live.shuoqiudi.entity.TabNumberBean;

import java.util.List;

public class NumberAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setData is called; getCount then reports 0, so getView is not asked for rows.
     */
    private List<TabNumberBean.DataBean.YazhiBean> datas;

    private int num = 0;

    class ViewHolder {
        private LinearLayout layoutMain;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        private TextView tv4;
        private TextView tv5;
        private TextView tv6;
        private TextView tvName;
    }

    public NumberAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TabNumberBean.DataBean.YazhiBean> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as its id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The first call for a slot inflates the row and caches its child views in a ViewHolder on
        // the tag. Later calls with a recycled view read them back and skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            // With a null parent, the layout root's own layout_ attributes are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_number, null);
            holder.layoutMain = view.findViewById(R.id.layout_main);
            holder.tv1 = view.findViewById(R.id.tv1);
            holder.tv2 = view.findViewById(R.id.tv2);
            holder.tv3 = view.findViewById(R.id.tv3);
            holder.tv4 = view.findViewById(R.id.tv4);
            holder.tv5 = view.findViewById(R.id.tv5);
            holder.tv6 = view.findViewById(R.id.tv6);
            holder.tvName = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Even positions get tab_data_bg and odd positions white. This is set on every call
        // because views are reused.
        if (i % 2 == 0) {
            holder.layoutMain.setBackgroundResource(R.color.tab_data_bg);
        } else {
            holder.layoutMain.setBackgroundResource(R.color.white);
        }
        TabNumberBean.DataBean.YazhiBean bean = datas.get(i);
        holder.tvName.setText(bean.getCompany_name());
        // Both getInitial and getRealtime must hold at least three comma-separated parts, or the
        // index access throws. The parts are shown as raw text.
        holder.tv1.setText(bean.getInitial().split(",")[0]);
        holder.tv2.setText(bean.getInitial().split(",")[1]);
        holder.tv3.setText(bean.getInitial().split(",")[2]);
        holder.tv4.setText(bean.getRealtime().split(",")[0]);
        holder.tv5.setText(bean.getRealtime().split(",")[1]);
        holder.tv6.setText(bean.getRealtime().split(",")[2]);

        // Each part is parsed as a float, and Float.valueOf throws on a non-numeric part. A higher
        // realtime value is red, lower is blue, and equal is font2, so initial "0.90" with
        // realtime "0.95" makes tv4 red. Every branch sets a color, so a recycled view loses its
        // old one.
        if (Float.valueOf(bean.getRealtime().split(",")[0]) > Float.valueOf(bean.getInitial().split(",")[0])) {
            holder.tv4.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        } else if (Float.valueOf(bean.getRealtime().split(",")[0]) < Float.valueOf(bean.getInitial().split(",")[0])) {
            holder.tv4.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            holder.tv4.setTextColor(context.getResources().getColor(R.color.font2));
        }

        // The same rule applied to the second part, for tv5.
        if (Float.valueOf(bean.getRealtime().split(",")[1]) > Float.valueOf(bean.getInitial().split(",")[1])) {
            holder.tv5.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        } else if (Float.valueOf(bean.getRealtime().split(",")[1]) < Float.valueOf(bean.getInitial().split(",")[1])) {
            holder.tv5.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            holder.tv5.setTextColor(context.getResources().getColor(R.color.font2));
        }
        // The same rule applied to the third part, for tv6.
        if (Float.valueOf(bean.getRealtime().split(",")[2]) > Float.valueOf(bean.getInitial().split(",")[2])) {
            holder.tv6.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        } else if (Float.valueOf(bean.getRealtime().split(",")[2]) < Float.valueOf(bean.getInitial().split(",")[2])) {
            holder.tv6.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            holder.tv6.setTextColor(context.getResources().getColor(R.color.font2));
        }
        return view;
    }
}
