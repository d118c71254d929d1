package com.live.qiusuba;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;

import com.hpplay.sdk.source.api.LelinkSourceSDK;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.sync.MutexImpl;

import theme.Theme;

/**
 * The mutex starts unlocked; stopCast only logs and stops playback through the Lelink SDK
 * singleton.
 */
public final class ScreenCastActivity extends ComponentActivity {
    public static final int defaultCode = 0;
    public final MutexImpl mutex = new MutexImpl(false);
    public final long themeColor = androidx.activity.p_2.d(4279439895L);

    /**
     * The activity argument is not used; the call stops whatever the SDK is currently playing.
     */
    public static final void stopCast(ScreenCastActivity screenCastActivity) {
        Log.d("ACCCCCCC", "stopPlay");
        LelinkSourceSDK.getInstance().stopPlay();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle extras = this.getIntent().getExtras();
        // mediaUrl is null when there are no extras or no "mediaUrl" string; the cast window
        // receives it as is.
        String mediaUrl = extras != null ? extras.getString("mediaUrl") : null;
        // An event is recorded before super.onCreate, so it is logged on every creation,
        // recreation included.
        c2.i_2.Q("播放投屏", "播放器控件", "点击");
        super.onCreate(savedInstanceState);
        final class CastContent extends Lambda implements Function2 {
            public CastContent() {
                super(2);
            }

            @Override
            public final Object invoke(Object composerObject, Object changedFlags) {
                if ((((Number) changedFlags).intValue() & 11) == 2 && ((Composer) composerObject).getSkipping()) {
                    ((Composer) composerObject).skipToGroupEnd();
                } else {
                    f0.e0_2.b marker = f0.e0_2.a_5;
                    // The cast window captures this activity and the URL read above.
                    Theme.AppTheme(false, false, m0.b_2.b((Composer) composerObject, -1570272769, new ScreenCastWindowLambda(ScreenCastActivity.this, mediaUrl)), (Composer) composerObject, 384, 3);
                }
                return Unit.INSTANCE;
            }
        }
        b.h_2.a(this, m0.b_2.c(-1882513735, new CastContent(), true));
    }
}
