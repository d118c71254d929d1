/*
 * Centres an item in two ways. setTargetStartPos stores a pending position and requests a layout,
 * and onLayoutCompleted uses it once by scrolling with an offset. smoothScrollToPosition instead
 * runs a scroller whose distance lines up the centres.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that brings an item to the middle of the list: smoothly (smoothScrollToPosition), or at
 * the next layout the item between start and end (setTargetStartPos).
 */
public class CenterLayoutManager extends LinearLayoutManager {
    /**
     * -1 means no target is pending.
     */
    private int targetPos = -1;

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public void setTargetStartPos(int start, int end) {
        // Takes the midpoint, floored at 0: start 3 and end 8 give 5, and negative input gives 0.
        targetPos = Math.max(0, (start + end) / 2);
        requestLayout();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (targetPos >= 0 && targetPos < state.getItemCount() && getChildCount() > 0) {
            int position = targetPos;
            // Cleared before the scroll so the layout that the scroll itself triggers does not
            // repeat it.
            targetPos = -1;
            // Assumes the item is as wide as the first child: in a 1080 px list with 200 px items,
            // an offset of 440 puts the item in the middle.
            scrollToPositionWithOffset(position, (getWidth() - getChildAt(0).getWidth()) / 2);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Box centre minus view centre: a box of 0..1000 and a view at 700..900 give 500 -
                // 800 = -300, which scrolls the view back to the middle.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
