package com.live.qiusuba;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.live.qiusuba.data.VideoInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.Theme;
import app.ui2.VideoPlayActivityRunnable;

/**
 * Player activity; its state and content are set up in the constructor and in onCreate.
 */
public final class VideoPlayActivity extends ComponentActivity {
    public static final int defaultCode = 0;
    public Runnable pendingRunnable;
    public final String tag = "VideoPlayActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Parcelable parcelableExtra = this.getIntent().getParcelableExtra("media");
        // A missing media extra throws here, before any content is set, and the cast below throws
        // if the extra is of another type.
        Intrinsics.checkNotNull(parcelableExtra);
        VideoInfo videoInfo = (VideoInfo) parcelableExtra;
        this.getWindow().addFlags(128);
        final class PlayerContent extends Lambda implements Function2 {
            public PlayerContent() {
                super(2);
            }

            @Override
            public final Object invoke(Object composerObject, Object changedFlags) {
                if ((((Number) changedFlags).intValue() & 11) == 2 && ((Composer) composerObject).getSkipping()) {
                    ((Composer) composerObject).skipToGroupEnd();
                } else {
                    // A new VideoPlayContent is built on each non-skipped composition from the
                    // same activity and VideoInfo.
                    VideoPlayContent content = new VideoPlayContent(VideoPlayActivity.this, videoInfo);
                    Theme.AppTheme(false, false, (Function2) ComposableLambdaKt.composableLambda((Composer) composerObject, -63957415, true,
                            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                                // The content runs with the composer the theme hands to its
                                // content and with no change flags.
                                content.invoke(composer, 0);
                                return Unit.INSTANCE;
                            }), (Composer) composerObject, 384, 3);
                }
                return Unit.INSTANCE;
            }
        }
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-922381933, true, new PlayerContent()));
    }

    /**
     * Runs before onCreate, so pendingRunnable already holds a VideoPlayActivityRunnable when the
     * content is first composed.
     */
    public VideoPlayActivity() {
        this.pendingRunnable = new VideoPlayActivityRunnable();
    }

}
