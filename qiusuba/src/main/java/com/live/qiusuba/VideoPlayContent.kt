/*
 * Builds the video play screen as a composable. Remembered state holds the selected video, line,
 * episode, media url and fullscreen flag. Effects keyed on the line index, episode index, video id
 * and class id run their loaders whenever those values change. loadMediaDetail fills that state
 * from the media detail service: it parses the line map, rebuilds the line and episode lists,
 * restores saved selections clamped to those lists, and sets the url and video info. The player is
 * drawn on top; outside fullscreen, one of three views follows: the full episode card, the full
 * line card, or a scrolling detail page.
 */
package com.live.qiusuba

import android.util.Log

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

import com.live.qiusuba.data.Global
import com.live.qiusuba.data.VideoInfo
import com.live.qiusuba.data.getPlayListString
import kotlinx.coroutines.CoroutineScope
import com.live.qiusuba.data.transToVideoInfoTag
import com.live.qiusuba.remote.resp.MediaSourceItem

import app.remote.AppServices
import app.ui.SectionHeader
import common.videoColumn

import util.Preference
import util.Toasts

import model.PlayOption

/**
 * Holds only the activity and the starting video. All screen state is remembered Compose state
 * created inside invoke.
 */
class VideoPlayContent(
    private val activity: VideoPlayActivity,
    private val videoInfo: VideoInfo
) {

    /**
     * Called as content(). Remembered states survive recomposition, but the Preference objects and
     * action objects below are rebuilt on every composition.
     */
    @Composable
    operator fun invoke() {
        val mSelectRecommend = androidx.compose.runtime.remember { mutableStateOf(true) }
        // Starts as the passed video and is replaced by loadMediaDetail with the detail fetched
        // from the service.
        val mSelectVideoInfo = androidx.compose.runtime.remember { mutableStateOf(videoInfo) }
        // The id keys the detail effect and both Preference names, so a new value reruns the
        // effect keyed on it.
        val mId = androidx.compose.runtime.remember { mutableStateOf(videoInfo.id) }
        // Starts at 0 and is later set from the response's ClassID. The recommendation effect
        // therefore runs once with 0, and again if the detail brings a different class.
        val mClassId = androidx.compose.runtime.remember { mutableStateOf(0) }
        val mActivity = activity

        val onClickRecommend = PlayUrlAction(mActivity, mId)
        val mFullscreen = androidx.compose.runtime.remember { mutableStateOf(false) }

        val onClickPlayerResized = FullscreenToggleAction(mActivity, mFullscreen)

        val mExpandedLineList = androidx.compose.runtime.remember { mutableStateOf(false) }
        val mLineIndex = androidx.compose.runtime.remember { mutableStateOf(0) }
        // Saved line index per video, with default 0. For example, id "42" uses key "42@line". The
        // key is built from mId at composition time.
        val lastSelectedLineIndex = Preference<Int>(mActivity, mId.value + "@line", 0)
        val mExpandedEpList = androidx.compose.runtime.remember { mutableStateOf(false) }
        val mEpIndex = androidx.compose.runtime.remember { mutableStateOf(0) }
        val lastSelectedEpIndex = Preference<Int>(mActivity, mId.value + "@ep", 0)

        val recommendList = androidx.compose.runtime.remember {
            androidx.compose.runtime.mutableStateListOf<VideoInfo>()
        }
        // Maps each line key to its episode list as parsed from the detail's AF1 JSON.
        // LinkedTreeMap keeps insertion order, so positions match allLineList.
        val allLineMap = androidx.compose.runtime.remember {
            mutableStateOf(LinkedTreeMap<String, List<MediaSourceItem>>())
        }
        val playLines = androidx.compose.runtime.remember {
            androidx.compose.runtime.mutableStateListOf<PlayOption>()
        }
        // Null until an episode url is chosen. It is handed to the player as is.
        val mediaUrl = androidx.compose.runtime.remember { mutableStateOf(null as String?) }
        val allLineList = androidx.compose.runtime.remember {
            androidx.compose.runtime.mutableStateListOf<PlayOption>()
        }

        // Keyed on the line index: a new line selection cancels the running block and starts
        // LoadSourcesTask with the shared lists and states.
        androidx.compose.runtime.LaunchedEffect(
            readLineIndex(mLineIndex),
            LoadSourcesTask(
                playLines,
                allLineList,
                allLineMap,
                mLineIndex,
                mEpIndex,
                mediaUrl,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
        val scrollState = rememberScrollState()
        // Keyed on the episode index, so each episode change restarts the url sync with the
        // current lists.
        androidx.compose.runtime.LaunchedEffect(
            readEpisodeIndex(mEpIndex),
            VideoSourceUrlSyncLambda(playLines, allLineMap, mEpIndex, mediaUrl, null) as suspend CoroutineScope.() -> Unit
        )
        // Reruns the detail loader whenever the video id changes, cancelling any load still
        // running for the previous id.
        androidx.compose.runtime.LaunchedEffect(
            mId.value) {
            VideoPlayLoader(
                scrollState,
                mSelectRecommend,
                mActivity,
                allLineList,
                lastSelectedLineIndex,
                playLines,
                lastSelectedEpIndex,
                mId,
                allLineMap,
                mClassId,
                mLineIndex,
                mEpIndex,
                mediaUrl,
                mSelectVideoInfo
            ).load()
        }
        // Keyed on the class id, so recommendations reload once the detail sets a new class.
        androidx.compose.runtime.LaunchedEffect(
            mClassId.value) {
            GuessYourLikeLoader(mActivity, recommendList, mClassId).load()
        }
        // Back leaves fullscreen (the toggle sets the activity's pendingRunnable); outside it, back closes the screen.
        BackHandler(unwrapBoolean(mFullscreen), onBack = VideoPlayRunLambda(mActivity))

        Column {
            Column {
                // The second argument joins the id and episode index, for example "42@3", so it
                // differs for each episode of each video.
                com.live.qiusuba.ui.widgets.play.CustomVideoPlayer(
                    mediaUrl.value,
                    mId.value + "@" + readEpisodeIndex(mEpIndex),
                    if (unwrapBoolean(mFullscreen)) {
                        Modifier.fillMaxSize()
                    } else {
                        Modifier.height(250.dp)
                    }, onClickPlayerResized
                )
            }

            // In fullscreen, only the player is drawn.
            if (!unwrapBoolean(mFullscreen)) {
                // The three views are exclusive. The episode card wins if both flags are set, the
                // detail page shows when neither is set, and the line card shows otherwise.
                if (mExpandedEpList.value) {
                    val mepIndex = readEpisodeIndex(mEpIndex)

                    // Remembered against the flag state, so the same reset action is reused across
                    // recompositions.
                    androidx.compose.runtime.remember(mExpandedEpList) {
                        FlagResetAction(mExpandedEpList)
                    }.let {
                        com.live.qiusuba.ui.widgets.play.MediaSelectCard(
                            "选集",
                            playLines,
                            mepIndex,
                            it,
                            IndexSelectLambda(lastSelectedEpIndex, mEpIndex)
                        )
                    }
                } else if (!mExpandedLineList.value) {
                    // Uses the scrollState created above, which the detail loader also receives.
                    Column(Modifier.verticalScroll(scrollState)) {
                        com.live.qiusuba.ui.widgets.play.VideoDetail(mSelectVideoInfo.value)
                        com.live.qiusuba.ui.widgets.play.ShareBar()
                        SectionHeader(
                            "选线路",
                            R.drawable.ic_select_line,
                            true,
                            "播放速度慢？查看全部线路",
                            1.8f,
                            onClick = androidx.compose.runtime.remember(mExpandedLineList) {
                                BrowseLineClickLambda(
                                    mExpandedLineList
                                )
                            }
                        )

                        val mLineIndex2 = readLineIndex(mLineIndex)

                        // Shows labels like "推荐线路1". A pick is handed to IndexSelectLambda with
                        // the line preference and the line index state.
                        com.live.qiusuba.ui.widgets.play.MediaSelect(
                            allLineList,
                            mLineIndex2,
                            Modifier.sizeIn(minWidth = 60.dp, minHeight = 40.dp),
                            IndexSelectLambda(lastSelectedLineIndex, mLineIndex)
                        )

                        // Prefix the play list summary, when there is one, to the hint
                        val stringPlus: String =
                            mSelectVideoInfo.value.getPlayListString()?.plus("，") ?: ""
                        SectionHeader(
                            "选集",
                            R.drawable.ic_select_episode,
                            true,
                            stringPlus + "查看全部选集",
                            onClick = androidx.compose.runtime.remember(mExpandedEpList) {
                                SelectionSwitchAction(
                                    mExpandedEpList
                                )
                            }
                        )

                        // Inline episode picker over the same playLines and index state as the
                        // expanded episode card.
                        com.live.qiusuba.ui.widgets.play.MediaSelect(
                            playLines,
                            readEpisodeIndex(mEpIndex),
                            Modifier.sizeIn(minWidth = 60.dp, minHeight = 40.dp),
                            IndexSelectLambda(lastSelectedEpIndex, mEpIndex)
                        )
                        SectionHeader(
                            "猜你喜欢",
                            R.drawable.guess,
                            iconScale = 1.8f
                        )
                        // Lists recommendations filled by the class-keyed effect; taps go to
                        // PlayUrlAction, which holds mId.
                        videoColumn(
                            recommendList,
                            onClickRecommend,
                            "猜你喜欢观看视频",
                            "视频"
                        )
                    }
                } else {
                    val rememberIndex = readLineIndex(mLineIndex)

                    androidx.compose.runtime.remember(mExpandedLineList) {
                        FlagResetAction(mExpandedLineList)
                    }.let {
                        com.live.qiusuba.ui.widgets.play.MediaSelectCard(
                            "选线路",
                            allLineList,
                            rememberIndex,
                            it,
                            IndexSelectLambda(lastSelectedLineIndex, mLineIndex)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Suspends on the detail request. On an error response it only shows the message and
         * leaves every state unchanged.
         */
        suspend fun loadMediaDetail(
            activity: VideoPlayActivity,
            allLineList: SnapshotStateList<PlayOption>,
            lastSelectedLineIndex: Preference<Int>,
            playLines: SnapshotStateList<PlayOption>,
            lastSelectedEpIndex: Preference<Int>,
            id: MutableState<String>,
            allLinesMap: MutableState<LinkedTreeMap<String, List<MediaSourceItem>>>,
            classId: MutableState<Int>,
            selectedLine: MutableState<Int>,
            mEpIndex: MutableState<Int>,
            mediaUrl: MutableState<String?>,
            selectVideoInfo: MutableState<VideoInfo>
        ) {
            // Requires the service to be set (AppServices.init) before this runs; a null service throws here.
            val mediaDetailResp = AppServices.service!!.getMediaDetail(id.value)
            if (mediaDetailResp.isError) {
                Toasts.show(activity, mediaDetailResp.msg)
            } else {
                val mediaDetail = mediaDetailResp.list
                // The TypeToken keeps the generic type, so Gson builds lists of MediaSourceItem
                // rather than plain maps.
                val type = object : TypeToken<LinkedTreeMap<String, List<MediaSourceItem>>>() {}.type
                allLinesMap.value = Global.GSON.fromJson(mediaDetail.AF1, type)
                classId.value = mediaDetailResp.list.ClassID
                allLineList.clear()
                // Labels count from 1, while the PlayOption index and url hold the position and
                // map key. For example, keys [k0, k1] become (0, "推荐线路1", k0) and (1, "推荐线路2",
                // k1).
                allLineList.addAll(
                    allLinesMap.value.keys.mapIndexed { index, key ->
                        PlayOption(index, "推荐线路${index + 1}", key)
                    }
                )

                // A saved index past the list falls back to 0 and overwrites the saved value. For
                // example, a saved 3 with two lines gives 0; an empty list also gives 0.
                val latestPlayLine = lastSelectedLineIndex.get()
                if (latestPlayLine < allLineList.size) {
                    selectedLine.value = latestPlayLine
                } else {
                    selectedLine.value = 0
                    lastSelectedLineIndex.set(0)
                }

                playLines.clear()
                // The key comes from allLineList, which was built from these same map keys just
                // above, so the lookup is present; an empty map has no line and so no episodes.
                val eps = allLineList.getOrNull(readLineIndex(selectedLine))
                    ?.let { allLinesMap.value.get(it.url)!! }.orEmpty()
                // Each episode's name and url must be non-null; a missing one throws here and
                // stops the rest of the update.
                playLines.addAll(
                    eps.mapIndexed { ep, epItem ->
                        PlayOption(
                            ep,
                            epItem.name!!,
                            epItem.url!!
                        )
                    }
                )

                // Same clamping as for lines. For example, a saved episode 10 on a line with 4
                // episodes resets both the state and the preference to 0.
                val latestPlayEp = lastSelectedEpIndex.get()
                if (latestPlayEp < playLines.size) {
                    mEpIndex.value = latestPlayEp
                } else {
                    mEpIndex.value = 0
                    lastSelectedEpIndex.set(0)
                }

                // Runs only after mEpIndex has been clamped, so the index is within playLines
                // unless that list is empty; a line without episodes leaves the url as is.
                playLines.getOrNull(readEpisodeIndex(mEpIndex))?.let { mediaUrl.value = it.url }

                // Replaces the video info with title, play count and creation date, using empty
                // strings where the response has nulls.
                selectVideoInfo.value = VideoInfo(
                    mediaDetail.Title ?: "",
                    mediaDetail.PlayCount ?: "",
                    pubDate = mediaDetail.CreateDate ?: ""
                )
                Log.d(
                    activity.tag,
                    "request ${mediaUrl.value} ${selectVideoInfo.value.title}"
                )
                // The tags are written into the object already stored in the state, after it was
                // assigned.
                selectVideoInfo.value.tags5 = transToVideoInfoTag(mediaDetail.AF5)
            }
        }

        /**
         * These read helpers return the current state value. Reading one inside a composable
         * subscribes that composable to the state.
         */
        @JvmStatic
        fun unwrapBoolean(mFullscreen: MutableState<Boolean>): Boolean {
            return mFullscreen.value
        }

        @JvmStatic
        fun readLineIndex(mLineIndex: MutableState<Int>): Int {
            return mLineIndex.value
        }

        @JvmStatic
        fun readEpisodeIndex(mEpIndex: MutableState<Int>): Int {
            return mEpIndex.value
        }
    }
}
