/*
 * Backs a grid with item_gv_shop cells, showing at most num entries of datas, or 20 cells when no
 * data has been set. getView inflates a cell once and then reuses it through a tag holder that
 * caches tvName, but it sets no text, so every cell shows the layout as inflated. getItem returns
 * null and item ids equal positions.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.live.shuoqiudi.R;

import java.util.List;

public class ShopAdapter extends BaseAdapter {

    private Context context;
    private List<List<String>> datas;
    /**
     * Default cap of 20 until setData supplies another.
     */
    private int num = 20;
    public ShopAdapter(Context context) {
        this.context = context;
    }

    /**
     * num is assigned before notifyDataSetChanged(), so the count read on notify uses the new cap.
     */
    public void setData(List<List<String>> datas,int num){
        this.datas = datas;
        this.num  = num;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(datas != null){
            // Example: 35 entries with num 20 give 20 cells, while 12 entries give 12.
            return datas.size() <= num ? datas.size():num;
        }
        return 20;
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means no recycled cell, so one is inflated and its holder is stored as the
        // tag for later reuse.
        if(view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gv_shop,null);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);

            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        return view;
    }

    class ViewHolder{
        private TextView tvName;
    }
}
