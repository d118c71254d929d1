/*
 * Closes a ScreenCastActivity based on a boolean: false stops the cast first through
 * ScreenCastActivity.stopCast, while true leaves it running. The activity finishes either way.
 */
package com.live.qiusuba;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// 投屏完成处理 🎯
public final class ScreenCastFinishHandler extends Lambda implements Function1 {
    public final ScreenCastActivity activity;

    public ScreenCastFinishHandler(ScreenCastActivity screenCastActivity) {
        super(1);
        this.activity = screenCastActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException during unboxing, before anything is stopped
        // or finished.
        boolean keepCast = (Boolean) obj;
        ScreenCastActivity activity = this.activity;
        if (!keepCast) {
            ScreenCastActivity.stopCast(activity);
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
