// Stand-in for MagicIndicator's CommonNavigator (not served): a horizontally scrolling row of the adapter's
// title views over its indicator; it tells the titles and the indicator which page is selected (the first at
// the start).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT, WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private CommonNavigatorAdapter adapter;
    private LinearLayout titles;
    private IPagerIndicator indicator;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) content.addView((View) indicator, new LayoutParams(MATCH, MATCH));
        titles = new LinearLayout(getContext());
        titles.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < adapter.getCount(); i++) titles.addView((View) adapter.getTitleView(getContext(), i));
        content.addView(titles, new LayoutParams(WRAP, MATCH));
        scroll.addView(content, new LayoutParams(WRAP, MATCH));
        addView(scroll, new LayoutParams(MATCH, MATCH));
        if (adapter.getCount() > 0) onPageSelected(0);
    }

    public void onPageSelected(int position) {
        // Before setAdapter, titles is null and this throws, while the library's navigator ignores
        // selection without an adapter.
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            // Each call sends onDeselected to every other title, while the library notifies only
            // titles not already deselected.
            if (i == position) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
        if (indicator != null) indicator.onTitleSelected(titles.getChildAt(position));
    }
}
