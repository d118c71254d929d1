/*
 * Loads "guess you like" videos for the category held in categoryIdState and replaces the shared
 * video list with them.
 */
package com.live.qiusuba

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.live.qiusuba.data.VideoInfo
import app.home.mapMedia
import app.remote.AppServices
import util.Toasts

class GuessYourLikeLoader(
    private val activity: VideoPlayActivity,
    private val videos: SnapshotStateList<VideoInfo>,
    private val categoryIdState: MutableState<Int>,
) {
    suspend fun load() {
        val category = categoryIdState.value
        // A category of 0 skips the request and leaves the current list as it is.
        if (category == 0) {
            return
        }
        val resp = AppServices.service!!.getGuessYourLike(category)
        // On error only a toast is shown, and the old list remains.
        if (resp.isError) {
            Toasts.show(activity, resp.msg)
            return
        }
        val items = mapMedia("", resp.list)
        // The list is cleared before adding, so the result replaces it.
        videos.clear()
        videos.addAll(items)
    }
}
