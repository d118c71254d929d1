/*
 * Shows one striped row per company entry, with three values from the entry's comma-separated
 * initial string beside the matching values from its realtime string. Each realtime value is
 * coloured by comparing it, as a float, with its initial counterpart. setData replaces the list
 * and the type together before refreshing, and type only changes the colour of the company name.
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

public class NumberFootballWinAdapter extends BaseAdapter {
    private Context context;
    private LinearLayout layoutMain;

    private int type = 0;
    private TextView tvHome1, tvHome2, tvV1, tvV2;

    private List<TabNumberBean.DataBean.YazhiBean> datas;

    public NumberFootballWinAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list and the type are both swapped before notifyDataSetChanged, so every redrawn row
     * sees the new pair together.
     */
    public void setData(List<TabNumberBean.DataBean.YazhiBean> datas, int type) {
        this.datas = datas;
        this.type = type;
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
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_football_number_win, null);
            holder.layoutMain = (LinearLayout) view.findViewById(R.id.layout_main);
            holder.tvV1 = (TextView) view.findViewById(R.id.tv_v1);
            holder.tvV2 = (TextView) view.findViewById(R.id.tv_v2);
            holder.tvHome1 = (TextView) view.findViewById(R.id.tv_home1);
            holder.tvHome2 = (TextView) view.findViewById(R.id.tv_home2);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvAvg1 = (TextView) view.findViewById(R.id.tv_avg1);
            holder.tvAvg2 = (TextView) view.findViewById(R.id.tv_avg2);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Here even positions get tab_data_bg and odd ones get white, the reverse of the striping
        // in NumberDetailAdapter.
        if (position % 2 == 0) {
            holder.layoutMain.setBackgroundResource(R.color.tab_data_bg);
        } else {
            holder.layoutMain.setBackgroundResource(R.color.white);
        }

        TabNumberBean.DataBean.YazhiBean bean = datas.get(position);
        // type 1 paints the name qb_txt2, and any other value, including the default 0 before
        // setData, paints it font11.
        if (type == 1) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.qb_txt2));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.font11));
        }
        holder.tvName.setText(bean.getCompany_name());
        // Both strings must have at least three comma-separated fields or the index lookup throws.
        // Field 0 feeds the home views, field 1 the avg views and field 2 the v views, with
        // initial values in the views ending in 1 and realtime values in those ending in 2.
        holder.tvHome1.setText(bean.getInitial().split(",")[0]);
        holder.tvHome2.setText(bean.getRealtime().split(",")[0]);
        holder.tvAvg1.setText(bean.getInitial().split(",")[1]);
        holder.tvAvg2.setText(bean.getRealtime().split(",")[1]);
        holder.tvV1.setText(bean.getInitial().split(",")[2]);
        holder.tvV2.setText(bean.getRealtime().split(",")[2]);

        // A realtime value above its initial one turns red, one below turns blue, and an equal one
        // takes font2. For example, with initial "0.90" and realtime "0.85" the tvHome2 text is
        // blue. Every field must parse as a float or Float.valueOf throws. Only the realtime views
        // are recoloured here.
        if (Float.valueOf(bean.getRealtime().split(",")[0]) > Float.valueOf(bean.getInitial().split(",")[0])) {
            holder.tvHome2.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        } else if (Float.valueOf(bean.getRealtime().split(",")[0]) < Float.valueOf(bean.getInitial().split(",")[0])) {
            holder.tvHome2.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            holder.tvHome2.setTextColor(context.getResources().getColor(R.color.font2));
        }

        // The same three-way colouring applies to field 1, shown in tvAvg2.
        if (Float.valueOf(bean.getRealtime().split(",")[1]) > Float.valueOf(bean.getInitial().split(",")[1])) {
            holder.tvAvg2.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        } else if (Float.valueOf(bean.getRealtime().split(",")[1]) < Float.valueOf(bean.getInitial().split(",")[1])) {
            holder.tvAvg2.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            holder.tvAvg2.setTextColor(context.getResources().getColor(R.color.font2));
        }

        // The same colouring applies to field 2 in tvV2, so each realtime view has its colour set
        // on every call, which matters when the row is recycled.
        if (Float.valueOf(bean.getRealtime().split(",")[2]) > Float.valueOf(bean.getInitial().split(",")[2])) {
            holder.tvV2.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        } else if (Float.valueOf(bean.getRealtime().split(",")[2]) < Float.valueOf(bean.getInitial().split(",")[2])) {
            holder.tvV2.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            holder.tvV2.setTextColor(context.getResources().getColor(R.color.font2));
        }
        return view;
    }

    class ViewHolder {
        private LinearLayout layoutMain;
        private TextView tvHome1, tvHome2, tvV1, tvV2;
        private TextView tvName, tvAvg1, tvAvg2;
    }

}
