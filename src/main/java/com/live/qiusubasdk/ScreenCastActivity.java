/*
 * Reads a media URL from the launch extras and passes the play-cast, player-control and click
 * strings from EventKt to c2.j_2.F. It then installs a Content object whose C0 builds an h0_2
 * holding this activity and the URL. The static stopPlay helper acts on the Lelink SDK's shared
 * instance, not on anything held by one activity.
 */
package com.live.qiusubasdk;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.hpplay.sdk.source.api.LelinkSourceSDK;

import f0.e0_2$b;

public final class ScreenCastActivity extends ComponentActivity {
    public static final int STABLE = 0;

    public final long color = androidx.activity.q_2.e(4279439895L);
    public final kotlinx.coroutines.sync.d_2 mutex = new kotlinx.coroutines.sync.d_2(false);
    private static final String LOG_TAG = "ACCCCCCC";

    /**
     * Writes a debug line under LOG_TAG before stopping, so each stop shows in the log even if the
     * SDK call throws.
     */
    public static final void stopPlay(ScreenCastActivity activity) {
        Log.d(LOG_TAG, "stopPlay");
        LelinkSourceSDK.getInstance().stopPlay();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        // Null when there are no extras or no mediaUrl string; that null reaches h0_2 unchanged.
        final String mediaUrl = extras != null ? extras.getString("mediaUrl") : null;
        c2.j_2.F("播放投屏", "播放器控件", "点击");
        super.onCreate(bundle);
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
                    a8.b_2.a(false, false, m0.b_2.b(composer, -461671875, new h0_2(ScreenCastActivity.this, mediaUrl)), composer, 384, 3);
                }
                return l8.k_2.a;
            }
        }
        b.i_2.a(this, m0.b_2.c(466873155, new Content(), true));
    }
}
