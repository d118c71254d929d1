/*
 * Cast screen that takes a media url from the intent, records an analytics event and renders
 * ScreenCastWindow for that url inside the app theme. stopCast is the shared way to stop playback
 * on the casting SDK's singleton. CastErrorHandler calls it after a cast error.
 */
package com.live.qiusuba;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;

import com.hpplay.sdk.source.api.LelinkSourceSDK;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.sync.MutexImpl;

import analytics.EventTracker;
import theme.Theme;

public final class ScreenCastActivity extends ComponentActivity {
    public static final int defaultCode = 0;
    public final MutexImpl mutex = new MutexImpl(false);
    public final long themeColor = ColorKt.Color(4279439895L);

    /**
     * Logs under the shared tag, then stops playback through the casting SDK's singleton instance
     * rather than through the passed activity.
     */
    public static final void stopCast(ScreenCastActivity screenCastActivity) {
        Log.d("ACCCCCCC", "stopPlay");
        LelinkSourceSDK.getInstance().stopPlay();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle extras = this.getIntent().getExtras();
        // mediaUrl is null when there are no extras or no mediaUrl key, and it reaches
        // ScreenCastWindow unchanged.
        String mediaUrl = extras != null ? extras.getString("mediaUrl") : null;
        // The event is recorded before super.onCreate, and again on every creation of the screen,
        // including recreation.
        EventTracker.INSTANCE.track("播放投屏", "播放器控件", "点击");
        super.onCreate(savedInstanceState);
        final class CastContent extends Lambda implements Function2 {
            public CastContent() {
                super(2);
            }

            @Override
            public final Object invoke(Object composerObject, Object changedFlags) {
                // If the composer reports skipping and the change flags pass the test, the old
                // output is kept; otherwise the window is drawn again inside the theme.
                if ((((Number) changedFlags).intValue() & 11) == 2 && ((Composer) composerObject).getSkipping()) {
                    ((Composer) composerObject).skipToGroupEnd();
                } else {
                    Theme.AppTheme(false, false, (Function2) ComposableLambdaKt.composableLambda((Composer) composerObject, -1570272769, true,
                            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                                // mediaUrl is captured from onCreate, so every recomposition shows
                                // the same url.
                                ScreenCastWindowKt.ScreenCastWindow(ScreenCastActivity.this, mediaUrl, composer, 0);
                                return Unit.INSTANCE;
                            }), (Composer) composerObject, 384, 3);
                }
                return Unit.INSTANCE;
            }
        }
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1882513735, true, new CastContent()));
    }
}
