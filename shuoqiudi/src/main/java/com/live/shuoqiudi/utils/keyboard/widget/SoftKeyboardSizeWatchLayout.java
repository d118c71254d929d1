/*
 * Checks every global layout pass, taking the gap between the root view's height and the bottom of
 * the window's visible frame as the keyboard. Listeners hear only changes, tracked in softPop, so
 * further layouts while the keyboard stays up fire nothing.
 */
package com.live.shuoqiudi.utils.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/** Tells its listeners when the soft keyboard opens (with its height) and closes, from the window's visible frame. */
public class SoftKeyboardSizeWatchLayout extends android.widget.RelativeLayout {
    private final List<OnResizeListener> listeners = new ArrayList<>();
    private boolean softPop;

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            getWindowVisibleDisplayFrame(frame);
            int screen = getRootView().getHeight();
            int keyboard = screen - frame.bottom;
            // The gap must be more than a quarter of the root height to count: on a 2000 px root,
            // 600 px is a keyboard and 100 px is not. A root of height 0 always reads as closed.
            boolean pop = screen > 0 && keyboard > screen / 4;
            if (pop != softPop) {
                softPop = pop;
                // Iterating over a copy lets a listener add listeners during the callback without
                // a ConcurrentModificationException.
                for (OnResizeListener listener : new ArrayList<>(listeners)) {
                    if (pop) {
                        listener.OnSoftPop(keyboard);
                    } else {
                        listener.OnSoftClose();
                    }
                }
            }
        });
    }

    public void addOnResizeListener(OnResizeListener listener) {
        listeners.add(listener);
    }

    public interface OnResizeListener {
        void OnSoftPop(int height);

        void OnSoftClose();
    }
}
