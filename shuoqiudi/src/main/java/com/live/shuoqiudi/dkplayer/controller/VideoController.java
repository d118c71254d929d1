/*
 * A gesture controller for the match screen whose one addition is addDefaultControlComponent. That
 * method adds an error view and a live bottom bar to the controller in a single
 * addControlComponent call. The bar is built with the given name and the definition and danmaku
 * listeners, which it receives directly, so callers handle line and danmaku changes through those
 * callbacks.
 */
package com.live.shuoqiudi.dkplayer.controller;

import android.content.Context;

import com.live.shuoqiudi.widget.MyErrorView;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/** The player's controller on the match screen: the error view and the live bar (line, danmaku, full screen). */
public class VideoController extends GestureVideoController {

    public VideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void addDefaultControlComponent(String title, boolean isLive, String name,
                                           VideoLiveBottomControlView.changeDefinitionLisen definitionLisen,
                                           VideoLiveBottomControlView.switchDanmakuLisen danmakuLisen) {
        addControlComponent(new MyErrorView(getContext()),
                new VideoLiveBottomControlView(getContext(), name, definitionLisen, danmakuLisen));
    }
}
