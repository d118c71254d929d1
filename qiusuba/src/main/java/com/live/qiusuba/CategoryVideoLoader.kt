/*
 * Picks one of two companion loading routines for the category media list, based on a flag fixed
 * when the loader is built. Both routines share the same video list, loading flag, page index and
 * more-results flag. Which one runs never changes for a given instance.
 */
package com.live.qiusuba

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.live.qiusuba.CategoryContentLambda.Companion.loadCategoryMedia
import com.live.qiusuba.CategoryContentLambda.Companion.loadOtherMedia
import com.live.qiusuba.data.VideoInfo
import model.CategoryInfo

class CategoryVideoLoader(
    private val shouldLoadFirstPage: Boolean,
    private val activity: CategoryActivity,
    private val videos: SnapshotStateList<VideoInfo>,
    private val loadingState: MutableState<Boolean>,
    private val selectTypeState: MutableState<String>,
    private val pageIndexState: MutableState<Int>,
    private val tabState: MutableState<CategoryInfo>,
    private val flagState: MutableState<Boolean>,
) {
    suspend fun load() {
        // Only the first-page routine receives the selected label and the tab state. The other
        // routine works from the activity, the list, the loading flag, the page index and the
        // more-results flag alone.
        if (shouldLoadFirstPage) {
            loadCategoryMedia(
                activity = activity,
                videoList = videos,
                isLoading = loadingState,
                selectLabel = selectTypeState,
                page = pageIndexState,
                info = tabState,
                hasMore = flagState,
            )
        } else {
            loadOtherMedia(
                activity = activity,
                videoList = videos,
                isLoading = loadingState,
                page = pageIndexState,
                hasMore = flagState,
            )
        }
    }
}
