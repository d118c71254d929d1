package com.live.qiusuba;

/**
 * Runs the activity's pending runnable; it must be set before this is invoked.
 */
public final class VideoPlayRunLambda extends k7.Lambda implements j7.Function0 {
    public final VideoPlayActivity activity;

    public VideoPlayRunLambda(VideoPlayActivity videoPlayActivity) {
        super(0);
        this.activity = videoPlayActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.pendingRunnable.run();
        return y6.Unit.INSTANCE;
    }
}
