/*
 * Loads the media details for the play screen. It passes twelve state holders to
 * VideoPlayContent.loadMediaDetail, which fills them. The loading flag is raised before the call
 * and lowered after it. The screen then scrolls to the top.
 */
package com.live.qiusuba

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.internal.LinkedTreeMap
import com.live.qiusuba.data.VideoInfo
import com.live.qiusuba.remote.resp.MediaSourceItem
import model.PlayOption
import util.Preference

class VideoPlayLoader(
    private val session: ScrollState,
    private val loadingState: MutableState<Boolean>,
    private val activity: VideoPlayActivity,
    private val listA: SnapshotStateList<PlayOption>,
    private val progressA: Preference<Int>,
    private val listB: SnapshotStateList<PlayOption>,
    private val progressB: Preference<Int>,
    private val keyword: MutableState<String>,
    private val mediaSources: MutableState<LinkedTreeMap<String, List<MediaSourceItem>>>,
    private val firstIndex: MutableState<Int>,
    private val secondIndex: MutableState<Int>,
    private val thirdIndex: MutableState<Int>,
    private val title: MutableState<String?>,
    private val videoInfoState: MutableState<VideoInfo>,
) {
    suspend fun load() {
        // The flag is set before the suspending call so it stays true for the whole load.
        loadingState.value = true
        VideoPlayContent.loadMediaDetail(
            activity,
            listA,
            progressA,
            listB,
            progressB,
            keyword,
            mediaSources,
            firstIndex,
            secondIndex,
            thirdIndex,
            title,
            videoInfoState,
        )
        // This line runs only if loadMediaDetail returns normally. If it throws, the flag stays
        // true and the scroll is skipped.
        loadingState.value = false
        // Scroll back to the top once the new details are loaded
        session.scrollBy((0 - session.maxValue).toFloat())
    }
}
