/*
 * Adapts a list of AppBean actions to grid cells: each cell is a centred TextView with the
 * action's icon drawn above its name.
 */
package com.live.shuoqiudi.utils.keyboard.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The cells of the chat keyboard's grid of actions (SimpleAppsGridView): each action's icon over its name. */
public class AppsAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is kept by reference, so the count follows changes to it, but the grid still needs
     * notifyDataSetChanged to redraw.
     */
    private final List<AppBean> data;

    public AppsAdapter(Context context, List<AppBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and its gravity, icon and text are set again each
        // time.
        TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        // The icon is a drawable resource id placed on top of the text; a value of 0 draws no
        // icon.
        view.setCompoundDrawablesWithIntrinsicBounds(0, data.get(position).icon, 0, 0);
        view.setText(data.get(position).funcName);
        return view;
    }

    public static class AppBean {
        public final int icon;
        public final String funcName;

        public AppBean(int icon, String funcName) {
            this.icon = icon;
            this.funcName = funcName;
        }
    }
}
