/*
 * Hosts a single seven-column GridView that is built again each time an adapter is set.
 */
package com.live.shuoqiudi.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/** The emoticon panel: a grid of the adapter's keys (SimpleCommonUtils.getCommonAdapter). */
public class EmoticonsFuncView extends android.widget.FrameLayout {

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Clearing first means a second setAdapter replaces the earlier grid instead of stacking a
        // new one on top of it.
        removeAllViews();
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        grid.setAdapter(adapter);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
