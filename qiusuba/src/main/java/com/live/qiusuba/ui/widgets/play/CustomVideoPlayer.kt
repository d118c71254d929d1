/*
 * Plays an HLS stream in an ExoPlayer that lives as long as the composition, and remembers how far
 * into each stream the viewer got. On each composition, uri is compared with the player's current
 * media id, and the stream is reloaded only when they differ. The reload first saves the outgoing
 * position through savePlaybackPosition, then reads the new stream's stored position into
 * lastPosition. A lifecycle observer copies each owner event into lifecycleEvent, and the
 * AndroidView update block reads that state to play, pause, seek or release the player.
 * lastPosition and pausedOnStop carry values from the reload step and from ON_STOP to the
 * ON_RESUME branch.
 */
package com.live.qiusuba.ui.widgets.play

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.live.qiusuba.R
import com.live.qiusuba.ScreenCastActivity
import theme.Palette
import util.Preference

private const val TAG = "VideoPlayActivity Player"

/**
 * As CustomVideoPlayerKt.java: an ExoPlayer (HLS) kept for the composition, playing uri; the position is kept under
 * mediaId (saved on stop, on dispose and when the stream changes) and resumed when it is past 10 s. The cast button
 * opens the cast screen on the stream.
 */
@Composable
fun CustomVideoPlayer(uri: String?, mediaId: String?, modifier: Modifier = Modifier, onFullscreenClick: () -> Unit = EmptyCallback.instance) {
    // Used to build the player and its data source, and as the Preference context for saved
    // positions.
    val context = LocalContext.current
    // Holds a resume position for this composition only; it is set when a new stream loads and cleared after the
    // seek on resume.
    val lastPosition = remember { AtomicLong(0L) }
    // The player is created once and reused on recomposition, so buffer settings apply only at first creation:
    // 2000 to 10000 ms buffered, playback starts after 1500 ms, or 2000 ms after a rebuffer.
    val player = remember {
        Log.d(TAG, "exoPlayer remember init")
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(2000, 10000, 1500, 2000).build()
        ExoPlayer.Builder(context).setLoadControl(loadControl).build()
    }
    // True only while playback is paused by ON_STOP, which tells ON_RESUME to start it again.
    val pausedOnStop = remember { AtomicBoolean(false) }
    // Logs on every recomposition; the hash shows whether the same remembered player is still in
    // use.
    Log.d(TAG, "exoPlayer init id:" + player.hashCode())
    // Starts at ON_CREATE so the first update sees a defined event before the observer fires.
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // A new owner disposes the old effect, which releases the player.
    DisposableEffect(lifecycleOwner) {
        // The observer only records the event; all work on the player happens later, in the
        // AndroidView update block.
        val observer = LifecycleEventObserver { _, event -> lifecycleEvent.value = event }
        lifecycleOwner.lifecycle.addObserver(observer)
        // As the block's last expression, its return value serves as this effect's
        // DisposableEffectResult.
        PlayerDisposableEffect(lifecycleOwner, observer, player, context)
    }
    // Only reload the player when the requested stream differs from the current one.
    if (uri != null && player.currentMediaItem?.mediaId != uri) {
        // currentPosition still belongs to the previous item here, or is 0 when no item was set.
        Log.d(TAG, "setMedia: " + uri + ", last media pos: " + player.currentPosition)
        // The outgoing item's position is saved under its own id before it is replaced.
        savePlaybackPosition(context, player)
        // The id travels in the media metadata extras; an empty id disables position saving and restoring.
        val extras = Bundle().apply { putString("id", mediaId ?: "") }
        // The media id is the uri itself, which is what the comparison above reads back on later
        // compositions.
        val mediaItem = MediaItem.Builder().setMediaId(uri).setUri(uri)
            .setMediaMetadata(MediaMetadata.Builder().setExtras(extras).build()).build()
        // Every uri goes through the HLS factory, so it must point at an HLS playlist.
        player.setMediaSource(HlsMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(mediaItem))
        player.prepare()
        // play() only sets playWhenReady; playback starts once the buffer reaches the thresholds
        // of the load control.
        player.play()
        // Read back from the item just set, so id is mediaId, or empty when mediaId was null.
        val id = player.currentMediaItem?.mediaMetadata?.extras?.getString("id", "") ?: ""
        // Example: 45000 ms stored under this id makes the next ON_RESUME seek to 45 s, while 8000
        // ms stays under the 10 s bar and is ignored.
        lastPosition.set(if (id != "") Preference(context, id, 0L).get() else 0L)
        Log.d(TAG, "init lastPlayPosition=$lastPosition, url=$uri")
    }
    Box(modifier.background(Palette.background).fillMaxWidth()) {
        // The factory runs once per view, so the fullscreen listener keeps the onFullscreenClick
        // of that first composition.
        AndroidView(factory = { ctx ->
            StyledPlayerView(ctx).apply {
                this.player = player
                setFullscreenButtonClickListener { onFullscreenClick() }
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }
        }, Modifier.fillMaxSize(), update = @DontMemoize {
            // Applies the latest lifecycle event of the owner to the player.
            when (lifecycleEvent.value) {
                // Also runs with the starting value; with no item set yet there is nothing to
                // prepare.
                Lifecycle.Event.ON_CREATE -> if (player.currentMediaItem != null) {
                    player.prepare()
                    player.play()
                }
                Lifecycle.Event.ON_RESUME -> {
                    Log.d(TAG, "ON_RESUME lastPos:$lastPosition")
                    // Only positions past 10 seconds are restored; the value is cleared so later resumes do not seek.
                    if (lastPosition.get() > 10000L) {
                        // Only one branch runs: after a seek, pausedOnStop keeps its value and
                        // play() is not called here.
                        player.seekTo(lastPosition.get())
                        lastPosition.set(0L)
                    } else if (pausedOnStop.get()) {
                        pausedOnStop.set(false)
                        player.play()
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    // Saved on every stop, so the position is in preferences even if this
                    // composition never resumes.
                    savePlaybackPosition(context, player)
                    // Set only when the player was playing, so a user pause is not undone on resume.
                    if (player.isPlaying) {
                        pausedOnStop.set(true)
                        player.pause()
                    }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // stop is called only while playing, but release always follows, and a
                    // released player cannot be prepared again.
                    if (player.isPlaying) player.stop()
                    player.release()
                }
                else -> Log.d(TAG, lifecycleEvent.value.name)
            }
        })
        // The cast icon sits over the player's top-right corner, 10dp in from the edges.
        Image(
            painterResource(R.drawable.ic_cast), "投屏",
            Modifier.align(Alignment.TopEnd).padding(10.dp).size(24.dp).clickable {
                // Passes this composition's uri, which is null when none was given.
                context.startActivity(Intent(context, ScreenCastActivity::class.java).putExtra("mediaUrl", uri))
            }
        )
    }
}

/** Stores the current position under the current item's id; does nothing without an item or with an empty id. */
fun savePlaybackPosition(ctx: Context, player: ExoPlayer) {
    // `?: return` covers a missing item, metadata or extras, and getString's default turns a
    // missing id into an empty string.
    val id = player.currentMediaItem?.mediaMetadata?.extras?.getString("id", "") ?: return
    // The key is the media id itself, the same key the load step reads back with a default of 0.
    if (id != "") Preference(ctx, id, 0L).set(player.currentPosition)
}
