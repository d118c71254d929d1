package com.live.qiusuba;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;

import com.live.qiusuba.data.VideoInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.Theme;
import ui.DefaultRunnable;

/**
 * Plays the VideoInfo passed as the "media" extra; pendingRunnable starts as a DefaultRunnable.
 */
public final class VideoPlayActivity extends ComponentActivity {
    public static final int defaultCode = 0;
    public Runnable pendingRunnable;
    public final String tag = "VideoPlayActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Parcelable parcelableExtra = this.getIntent().getParcelableExtra("media");
        // A missing "media" extra fails here, before any UI is set.
        Intrinsics.checkNotNull(parcelableExtra);
        VideoInfo videoInfo = (VideoInfo) parcelableExtra;
        // Flag 128 is FLAG_KEEP_SCREEN_ON, so the screen stays awake during playback.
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
                    f0.e0_2.b marker = f0.e0_2.a_5;
                    // The player content receives the activity and the parsed VideoInfo.
                    Theme.AppTheme(false, false, m0.b_2.b((Composer) composerObject, -63957415, new VideoPlayerContent(VideoPlayActivity.this, videoInfo)), (Composer) composerObject, 384, 3);
                }
                return Unit.INSTANCE;
            }
        }
        b.h_2.a(this, m0.b_2.c(-922381933, new PlayerContent(), true));
    }

    /**
     * Ensures pendingRunnable is never null after construction.
     */
    public VideoPlayActivity() {
        this.pendingRunnable = new DefaultRunnable();
    }

}
