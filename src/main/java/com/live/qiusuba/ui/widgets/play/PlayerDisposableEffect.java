package com.live.qiusuba.ui.widgets.play;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.o_2;

import f0.u0_2;

/**
 * Disposes the player along with the effect: stops observing, saves the position, stops if
 * playing, then releases.
 */
public final class PlayerDisposableEffect implements u0_2 {
    public final o_2 lifecycleOwner;
    public final androidx.lifecycle.m_2 observer;
    public final l4.o_2 player;
    public final Context context;

    public PlayerDisposableEffect(o_2 lifecycleOwner, androidx.lifecycle.m_2 observer, l4.o_2 player, Context context) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.player = player;
        this.context = context;
    }

    @Override
    public final void a() {
        // The observer is removed first, so no lifecycle event reaches the player after release.
        this.lifecycleOwner.a().c(this.observer);
        l4.o_2 player = this.player;
        Log.d("VideoPlayActivity Player", "onDispose release pos:" + player.g());
        CustomVideoPlayerKt.savePlaybackPosition(this.context, player);
        if (player.F()) {
            player.stop();
        }
        player.release();
    }
}
