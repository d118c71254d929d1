/*
 * setTabData builds one equal-weight TextView per title with a click handler. setCurrentTab
 * repaints every child so that only the selected index is filled with the primary colour and has
 * white text. mCurrentTab, shared by both, decides whether a click is a selection or a reselect,
 * and setCurrentTab itself notifies no listener.
 */
package com.live.shuoqiudi.widget.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;

/**
 * A row of joined segments, one selected (filled). Tapping another selects it; tapping the selected one is a
 * reselect.
 */
public class SegmentTabLayout extends LinearLayout {
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable border = new GradientDrawable();
        // A 1 dp stroke (density in px) with 4 dp corners: on a density-3 screen, that is a 3 px
        // border with a 12 px radius.
        border.setStroke((int) getResources().getDisplayMetrics().density, color(R.color.colorPrimary));
        border.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(border);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(13);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comparison uses mCurrentTab at click time, so it follows any
                    // setCurrentTab call made since the tabs were built.
                    if (position == mCurrentTab) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                    } else {
                        // The tabs are repainted before the listener hears of the change, so they
                        // already show the new selection when onTabSelect runs.
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the earlier selection while it still exists: index 4 with 3 new titles becomes 2,
        // and an empty array gives -1, so no tab is filled.
        setCurrentTab(Math.min(mCurrentTab, titles.length - 1));
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView, so only setTabData should add children.
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == position ? color(R.color.colorPrimary) : 0);
            tab.setTextColor(i == position ? color(R.color.white) : color(R.color.colorPrimary));
        }
    }

    public int getTabCount() {
        return getChildCount();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private int color(int id) {
        return ContextCompat.getColor(getContext(), id);
    }
}
