/*
 * Resizes the activity's content child to the visible window height whenever a global layout pass
 * reports a change, so the keyboard shrinks the screen instead of covering it. Each call to
 * assistActivity attaches one more instance, which the listener keeps alive together with the last
 * height it saw.
 */
package com.live.shuoqiudi.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps the screen's content above the soft keyboard: when the visible part of the window changes, the content
 * view is given that height (adjustResize alone doesn't do it for screens drawn behind the status bar).
 */
public class AndroidBug5497Workaround {
    private final View mChild;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChild = content.getChildAt(0);
        mChild.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
    }

    private void resizeChild() {
        Rect visible = new Rect();
        mChild.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        // On the first pass the previous height is still 0, so that pass only records the height;
        // a height that has not changed skips the relayout.
        if (usableHeight != mUsableHeightPrevious && usableHeight > 0 && mUsableHeightPrevious > 0) {
            // Example: with a root of 2000 px and 1200 px visible, the gap of 800 exceeds 500, so
            // the child becomes 1200 px; with 1900 px visible the gap is 100 and MATCH_PARENT is
            // restored.
            int fullHeight = mChild.getRootView().getHeight();
            // the keyboard takes more than a quarter of the screen: shrink to what shows, else fill again
            mChild.getLayoutParams().height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : FrameLayout.LayoutParams.MATCH_PARENT;
            mChild.requestLayout();
        }
        mUsableHeightPrevious = usableHeight;
    }
}
