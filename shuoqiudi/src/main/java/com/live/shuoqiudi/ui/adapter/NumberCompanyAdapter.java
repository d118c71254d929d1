/*
 * Shows one text row per company entry in a list view, filling it with the entry's company name
 * and highlighting rows whose entry reports itself checked. Callers hand in the list through
 * setData, which refreshes the view, and getView reads that same list by position.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabNumberBean;

import java.util.List;

public class NumberCompanyAdapter extends BaseAdapter {
    private Context context;
    private int num = 0;
    private List<TabNumberBean.DataBean.YazhiBean> datas;

    public NumberCompanyAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, so later changes to it only show after another setData or
     * notifyDataSetChanged call.
     */
    public void setData(List<TabNumberBean.DataBean.YazhiBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, as before the first setData call, gives zero rows, so getView is never
        // asked for a position.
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
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_number_detail_company, null);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        TabNumberBean.DataBean.YazhiBean bean = datas.get(position);
        holder.tvName.setText(bean.getCompany_name());
        // Both branches set the background and the text colour, because a recycled row may still
        // carry the other state from an earlier entry.
        if (bean.isChecked()) {
            holder.tvName.setBackgroundResource(R.drawable.tab_number_green);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvName.setBackgroundResource(R.color.transparent);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.font11));
        }
        return view;
    }

    class ViewHolder {
        private TextView tvName;
    }

}
