/*
 * Builds its window parameters once in the constructor, then attaches or detaches itself through
 * the system WindowManager. addToWindow and removeFromWindow return false instead of acting a
 * second time, so callers can call them repeatedly and use the result to learn whether anything
 * changed.
 */
package com.live.shuoqiudi.dkplayer.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.util.PlayerUtils;

/** The floating player window over other apps (needs SYSTEM_ALERT_WINDOW), placed at x, y. */
public class FloatView extends FrameLayout {
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();

    public FloatView(Context context, int x, int y) {
        super(context);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Overlay windows need TYPE_APPLICATION_OVERLAY from API 26 on; older releases use
        // TYPE_PHONE.
        mParams.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable and not touch-modal, so key input and touches outside the window reach the
        // app below.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mParams.gravity = Gravity.START | Gravity.TOP;
        mParams.width = PlayerUtils.dp2px(context, 250);
        // Keeps a 16:9 frame with integer division; e.g. 250dp at density 3 is 750px wide, giving
        // 750 * 9 / 16 = 421px high.
        mParams.height = mParams.width * 9 / 16;
        // x and y are offsets from the top-left corner because gravity is START | TOP.
        mParams.x = x;
        mParams.y = y;
    }

    public FrameLayout getFrameLayout() {
        return this;
    }

    public boolean addToWindow() {
        if (getParent() != null) {
            return false;
        }
        mWindowManager.addView(this, mParams);
        return true;
    }

    public boolean removeFromWindow() {
        if (!isAttachedToWindow()) {
            return false;
        }
        mWindowManager.removeViewImmediate(this);
        return true;
    }
}
