/*
 * ListView that always lays out at full content height instead of scrolling itself, so it can sit
 * inside another scrolling container.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyNoBarListView extends ListView {

    public MyNoBarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNoBarListView(Context context) {
        super(context);
    }

    public MyNoBarListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MeasureSpec packs the mode into the top two bits, so the largest size that fits is
        // Integer.MAX_VALUE >> 2; with AT_MOST the list measures every row and reports their total
        // height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
