/*
 * Takes the media parcelable from the intent, passes it to y8.k_2.c and casts it to VideoInfo. It
 * keeps the window awake and installs a Content object whose C0 builds a t1_2 from the activity
 * and that video.
 */
package com.live.qiusubasdk;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;

import com.live.qiusubasdk.data.VideoInfo;

import f0.e0_2$b;

public final class VideoPlayActivity extends ComponentActivity {
    public static final int STABLE = 0;
    public final String tag = "VideoPlayActivity";
    /**
     * Public and reassignable; it starts as a fresh v7.l_2 for each activity instance.
     */
    public Runnable runnable = new v7.l_2();

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Parcelable parcelableExtra = getIntent().getParcelableExtra("media");
        y8.k_2.c(parcelableExtra);
        // A parcelable of any other type throws ClassCastException here, before any content is
        // set.
        final VideoInfo videoInfo = (VideoInfo) parcelableExtra;
        // keep the screen on during playback
        getWindow().addFlags(128);
        final class Content extends y8.l_2 implements x8.p_2 {
            public Content() {
                super(2);
            }

            @Override
            public final Object C0(Object composerObject, Object changed) {
                f0.i_2 composer = (f0.i_2) composerObject;
                // skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 11) == 2 && composer.q()) {
                    composer.v();
                } else {
                    e0_2$b marker = f0.e0_2.a_5;
                    a8.b_2.a(false, false, m0.b_2.b(composer, -693675177, new t1_2(VideoPlayActivity.this, videoInfo)), composer, 384, 3);
                }
                return l8.k_2.a;
            }
        }
        b.i_2.a(this, m0.b_2.c(-1783210531, new Content(), true));
    }
}
