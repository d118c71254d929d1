package com.live.shuoqiudi.dkplayer.controller;

import android.content.Context;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/** The player's controller while it plays in the floating window. */
public class FloatController extends GestureVideoController {

    public FloatController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
