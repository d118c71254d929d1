/*
 * Handles taps on the play screen by writing to its states: a new video id, the fullscreen flag,
 * and the expanded episode list. FullscreenToggleAction also leaves a pendingRunnable on the
 * activity. When run, it toggles again only while fullscreen is on, so that runnable can only
 * leave fullscreen.
 */
package com.live.qiusuba

import android.util.Log
import androidx.compose.runtime.MutableState

/** A guess tapped on the play screen: its id becomes the screen's video, whose detail, lines and player reload. */
class PlayUrlAction(private val activity: VideoPlayActivity, private val id: MutableState<String>) : (String) -> Unit {
    override fun invoke(videoId: String) {
        Log.d(activity.tag, "play $videoId")
        // Setting the id the state already holds changes nothing, so tapping the current video
        // does not reload it.
        id.value = videoId
    }
}

/** The player's fullscreen button: the player alone fills the screen, or the detail comes back; back leaves fullscreen. */
class FullscreenToggleAction(
    private val activity: VideoPlayActivity,
    private val fullscreen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        fullscreen.value = !fullscreen.value
        // The runnable checks fullscreen when it runs, not when it is created, and each toggle
        // replaces it with a new one.
        activity.pendingRunnable = Runnable { if (fullscreen.value) invoke() }
    }
}

/** "查看全部选集": shows the whole episode list. */
class SelectionSwitchAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // This only ever sets the flag to true; nothing here collapses the list again.
        expanded.value = true
    }
}
