/*
 * Fills a ListView with one row per YazhiBean, showing the company name and two of the three
 * comma-separated parts of the initial and realtime strings. Each shown realtime value is colored
 * by comparison with its initial value. A type flag, passed along with the list to setData,
 * changes the name color and the image visibility. Rows alternate background colors and reuse
 * inflated views through a ViewHolder stored as the view's tag.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabNumberBean;

import java.util.List;

public class NumberBasketballWinAdapter extends BaseAdapter {

    private Context context;
    private List<TabNumberBean.DataBean.YazhiBean> datas;
    /**
     * A value of 1 hides the image and uses qb_txt2 for the name; any other value, including the
     * default 0, shows the image and uses font11.
     */
    private int type = 0;//类型

    private TextView tvHome1;
    private TextView tvV1;
    private TextView tvHome2;
    private TextView tvV2;
    private LinearLayout layoutMain;
    class ViewHolder {
        private LinearLayout layoutMain;
        private TextView tvV1;
        private TextView tvV2;
        private TextView tvHome1;
        private TextView tvHome2;
        private TextView tvName;
        private ImageView image;
    }

    public NumberBasketballWinAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list and type are replaced together, and every visible row is redrawn.
     */
    public void setData(List<TabNumberBean.DataBean.YazhiBean> list,int type) {
        this.datas = list;
        this.type = type;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The first call for a slot inflates the row and caches its child views on the tag.
        // Recycled views read them back instead of calling findViewById again.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_basketball_number_win, null);
            holder.layoutMain =  view.findViewById(R.id.layout_main);
            holder.tvV1 =  view.findViewById(R.id.tv_v1);
            holder.tvV2 =  view.findViewById(R.id.tv_v2);
            holder.tvHome1 =  view.findViewById(R.id.tv_home1);
            holder.tvHome2 =  view.findViewById(R.id.tv_home2);
            holder.tvName =  view.findViewById(R.id.tv_name);
            holder.image = view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Even positions get tab_data_bg and odd positions white, set on every call because views
        // are reused.
        if (i % 2 == 0) {
            holder.layoutMain.setBackgroundResource(R.color.tab_data_bg);
        } else {
            holder.layoutMain.setBackgroundResource(R.color.white);
        }
        TabNumberBean.DataBean.YazhiBean bean = datas.get(i);
        // Both branches set the color and the visibility, so a recycled row does not keep the
        // other type's styling.
        if (type == 1){
            holder.tvName.setTextColor(context.getResources().getColor(R.color.qb_txt2));
            holder.image.setVisibility(View.GONE);
        }else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.font11));
            holder.image.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(bean.getCompany_name());
        // Only parts 0 and 2 are read, yet both strings still need at least three parts. Initial
        // "1.80,210,1.95" gives tvHome1 "1.80" and tvV1 "1.95".
        holder.tvHome1.setText(bean.getInitial().split(",")[0]);
        holder.tvHome2.setText(bean.getRealtime().split(",")[0]);
        holder.tvV1.setText(bean.getInitial().split(",")[2]);
        holder.tvV2.setText(bean.getRealtime().split(",")[2]);

        // Realtime part 0 is compared as a float with initial part 0: higher is red, lower is
        // blue, equal is font2. Going from 1.80 to 1.75 shows blue.
        if (Float.valueOf(bean.getRealtime().split(",")[0]) > Float.valueOf(bean.getInitial().split(",")[0])){
            holder.tvHome2.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        }else if (Float.valueOf(bean.getRealtime().split(",")[0]) < Float.valueOf(bean.getInitial().split(",")[0])){
            holder.tvHome2.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        }else {
            holder.tvHome2.setTextColor(context.getResources().getColor(R.color.font2));
        }

        // The same rule applied to part 2, for tvV2. Non-numeric parts make Float.valueOf throw.
        if (Float.valueOf(bean.getRealtime().split(",")[2]) > Float.valueOf(bean.getInitial().split(",")[2])){
            holder.tvV2.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        }else if (Float.valueOf(bean.getRealtime().split(",")[2]) < Float.valueOf(bean.getInitial().split(",")[2])){
            holder.tvV2.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        }else {
            holder.tvV2.setTextColor(context.getResources().getColor(R.color.font2));
        }
        return view;
    }
}
