/*
 * Runs the activity's pendingRunnable as read at the moment of the call, so a runnable assigned
 * later is the one executed. A null field throws a NullPointerException.
 */
package com.live.qiusuba;

public final class VideoPlayRunLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final VideoPlayActivity activity;

    public VideoPlayRunLambda(VideoPlayActivity videoPlayActivity) {
        super(0);
        this.activity = videoPlayActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.activity.pendingRunnable.run();
        return kotlin.Unit.INSTANCE;
    }
}
