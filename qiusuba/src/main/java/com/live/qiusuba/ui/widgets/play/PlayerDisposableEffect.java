/*
 * Tears down a player when its Compose effect is disposed. dispose removes the lifecycle observer
 * from the owner and stores the current position through CustomVideoPlayerKt.savePlaybackPosition.
 * It then stops the player if it is playing and releases it.
 */
package com.live.qiusuba.ui.widgets.play;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.DisposableEffectResult;

public final class PlayerDisposableEffect implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final androidx.lifecycle.LifecycleEventObserver observer;
    public final com.google.android.exoplayer2.ExoPlayer player;
    public final Context context;

    public PlayerDisposableEffect(LifecycleOwner lifecycleOwner, androidx.lifecycle.LifecycleEventObserver observer, com.google.android.exoplayer2.ExoPlayer player, Context context) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.player = player;
        this.context = context;
    }

    @Override
    public final void dispose() {
        // Detached first, so the owner no longer calls the observer during teardown.
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
        com.google.android.exoplayer2.ExoPlayer player = this.player;
        Log.d("VideoPlayActivity Player", "onDispose release pos:" + player.getCurrentPosition());
        // Saved before release, while the player still holds its current item and its "id" extra.
        CustomVideoPlayerKt.savePlaybackPosition(this.context, player);
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
    }
}
