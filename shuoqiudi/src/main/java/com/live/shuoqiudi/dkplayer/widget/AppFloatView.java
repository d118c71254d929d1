/*
 * A FrameLayout that hosts the in-app small player; getFrameLayout returns the view itself,
 * matching FloatView's accessor.
 */
package com.live.shuoqiudi.dkplayer.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** The small player window inside the app's own screen. */
public class AppFloatView extends FrameLayout {

    public AppFloatView(Context context) {
        super(context);
    }

    public FrameLayout getFrameLayout() {
        return this;
    }
}
