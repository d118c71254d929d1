/*
 * Behaviour depends on two optional listeners. With an EventListener set, every touch goes to that
 * listener and this view does not scroll from touch. With a scroll listener set, each scroll
 * change is reported along with the current scrollable range.
 */
package com.live.shuoqiudi.widget.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroller of the player table: a row hands its touches to the EventListener (the
 * table passes them to the header), and the header reports its scrolling so that every row follows.
 */
public class PlayerHorizontalScrollView extends HorizontalScrollView {

    public interface EventListener {
        void onEvent(MotionEvent motionEvent);
    }

    public interface OnCustomScrollChangeListener {
        void onCustomScrollChange(PlayerHorizontalScrollView horizontalScrollView, int scrollX, int oldX, int oldY, int scrollRange);
    }

    private EventListener mEventListener;
    private OnCustomScrollChangeListener mScrollChangeListener;

    public PlayerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(EventListener listener) {
        mEventListener = listener;
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mEventListener != null) {
            mEventListener.onEvent(ev);
            // Returning true claims the gesture, so the later events of the same touch also arrive
            // here; because super is skipped, the view never scrolls from these touches itself.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener != null) {
            // The range is how far the child overflows: a 1500 px row in a 1000 px view gives 500,
            // and a narrower child or no child gives 0.
            int range = getChildCount() > 0 ? Math.max(0, getChildAt(0).getWidth() - getWidth()) : 0;
            mScrollChangeListener.onCustomScrollChange(this, l, oldl, oldt, range);
        }
    }
}
