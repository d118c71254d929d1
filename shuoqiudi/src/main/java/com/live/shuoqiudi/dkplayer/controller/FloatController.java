/*
 * Handles taps on the player while it floats. A confirmed single tap starts the activity class
 * that PIPManager holds, from the application context. NEW_TASK is required because that context
 * is not an activity, and together with CLEAR_TOP and SINGLE_TOP it brings back an existing copy
 * of that screen rather than stacking a new one. The tap is consumed, so the gesture handling does
 * not act on it further.
 */
package com.live.shuoqiudi.dkplayer.controller;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.live.shuoqiudi.dkplayer.PIPManager;
import com.live.shuoqiudi.utils.XQ;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/**
 * The player's controller while it plays in the floating window: a tap brings back the screen that set the window,
 * or builds it where none is left (CLEAR_TOP with SINGLE_TOP keeps a second copy from being stacked over it).
 */
public class FloatController extends GestureVideoController {

    public FloatController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The application context is used because the floating player may outlive any activity.
        Context app = XQ.getApplication();
        app.startActivity(new Intent(app, PIPManager.getInstance().getActClass())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        return true;
    }
}
