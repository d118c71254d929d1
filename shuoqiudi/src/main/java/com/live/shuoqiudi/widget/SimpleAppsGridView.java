/*
 * Fills a GridView from the inflated view_apps layout with five fixed entries: picture, shoot,
 * file, location and business card. Each entry pairs an icon with its label and is shown through
 * AppsAdapter.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.keyboard.adpater.AppsAdapter;
import com.live.shuoqiudi.utils.keyboard.adpater.AppsAdapter.AppBean;

import java.util.ArrayList;

public class SimpleAppsGridView extends RelativeLayout {
    protected View view;

    public SimpleAppsGridView(Context context) {
        this(context, null);
    }

    public SimpleAppsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout and returns this container, so view and
        // this are the same object here.
        view = inflater.inflate(R.layout.view_apps, this);
        init();
    }

    /**
     * Runs from the constructor, so a subclass override executes before that subclass's own field
     * initializers have run.
     */
    protected void init() {
        GridView gv_apps = view.findViewById(R.id.gv_apps);
        ArrayList<AppBean> appBeans = new ArrayList<>();
        appBeans.add(new AppBean(R.mipmap.icon_photo, "图片"));
        appBeans.add(new AppBean(R.mipmap.icon_camera, "拍摄"));
        appBeans.add(new AppBean(R.mipmap.icon_file, "文件"));
        appBeans.add(new AppBean(R.mipmap.icon_loaction, "位置"));
        appBeans.add(new AppBean(R.mipmap.businesscard, "名片"));
        gv_apps.setAdapter(new AppsAdapter(getContext(), appBeans));
    }
}
