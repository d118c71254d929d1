/*
 * Shows a list of injured players. setData stores the list and notifies the view, getCount reports
 * its size, and getView fills each row from the entry at that position. A row view is inflated
 * once, its child views are cached in a ViewHolder kept as the view's tag, and recycled rows reuse
 * that holder. Each bind sets the striped background, the name, the reason and the position label,
 * and loads the avatar with Glide.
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

import com.bumptech.glide.Glide;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabFootballDataBean;

import java.util.List;

/**
 * Lists injured players with avatar, name, reason and a position label.
 */
public class DataHurtAdapter extends BaseAdapter {
    private Context context;
    private LinearLayout layoutMain;
    /**
     * Kept as given by setData and read directly in getView; it is null until the first setData.
     */
    private List<TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX> lists;


    public DataHurtAdapter(Context context) {
        this.context = context;
    }


    /**
     * Replaces the list and notifies, so the list view asks getCount again and rebinds the visible
     * rows; passing null leaves no rows.
     */
    public void setData(List<TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX> lists) {
        this.lists = lists;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list shows no rows.
        if (lists != null) {
            return lists.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Always null, so rows cannot be fetched through the adapter; getView reads lists itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an entry's id changes when its place in the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final ViewHolder viewHolder;
        // Only a fresh row runs findViewById; a recycled row gets its cached views back from the
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_data_hurt, null);
            viewHolder.layoutMain = convertView.findViewById(R.id.layout_main);
            viewHolder.imageAvatar = convertView.findViewById(R.id.image_avatar);
            viewHolder.tvName = convertView.findViewById(R.id.tv_name);
            viewHolder.tvLocation = convertView.findViewById(R.id.tv_location);
            viewHolder.tvType = convertView.findViewById(R.id.tv_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Even positions get the shaded colour and odd ones white, e.g. 0 shaded and 1 white; it
        // is set on every bind because a recycled row may come from the other parity.
        if (position % 2 == 0) {
            viewHolder.layoutMain.setBackgroundResource(R.color.tab_data_bg);
        } else {
            viewHolder.layoutMain.setBackgroundResource(R.color.white);
        }
        TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX item = lists.get(position);
        viewHolder.tvName.setText(item.getName());
        viewHolder.tvType.setText(item.getReason());
        // Only F, M, D and G map to a label; any other or missing code shows an empty label.
        if ("F".equals(item.getPosition())) {
            viewHolder.tvLocation.setText("前锋");
        } else if ("M".equals(item.getPosition())) {
            viewHolder.tvLocation.setText("中场");
        } else if ("D".equals(item.getPosition())) {
            viewHolder.tvLocation.setText("后卫");
        } else if ("G".equals(item.getPosition())) {
            viewHolder.tvLocation.setText("守门员");
        } else {
            viewHolder.tvLocation.setText("");
        }
        // The avatar address is the fixed player path plus the logo value; the image is loaded
        // into the reused ImageView on every bind.
        Glide.with(context).load("https://cdn.sportnanoapi.com/football/player/" + item.getLogo()).into(viewHolder.imageAvatar);


        return convertView;
    }

    /**
     * One holder per inflated row, filled once and then read on each rebind of that row.
     */
    class ViewHolder {
        private LinearLayout layoutMain;
        private ImageView imageAvatar;
        private TextView tvName;
        private TextView tvLocation;
        private TextView tvType;

    }
}
