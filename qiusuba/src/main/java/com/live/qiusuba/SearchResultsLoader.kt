/*
 * Wraps the search-page load as a suspend function of CoroutineScope, so the instance itself can
 * be passed where such a block is expected. The call to SearchScreen.loadSearchPage maps the
 * fields to differently named parameters: loadingState goes to isSearchState, flagState to
 * isLoadingState and hasMoreState to endReachedState. Keep this mapping intact when changing
 * either side.
 */
package com.live.qiusuba

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.live.qiusuba.data.VideoInfo
import kotlinx.coroutines.CoroutineScope

class SearchResultsLoader(
    private val loadingState: MutableState<Boolean>,
    private val queryState: MutableState<String>,
    private val results: SnapshotStateList<VideoInfo>,
    private val activity: SearchActivity,
    private val pageIndexState: MutableState<Int>,
    private val flagState: MutableState<Boolean>,
    private val suggestions: SnapshotStateList<String>,
    private val hasMoreState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** The search screen's LaunchedEffect on the page number runs the loader. */
    override suspend fun invoke(p1: CoroutineScope) = load()

    suspend fun load() {
        // Nothing loads unless loadingState is true.
        if (loadingState.value) {
            SearchScreen.loadSearchPage(
                videoList = results,
                activity = activity,
                pageState = pageIndexState,
                isSearchState = loadingState,
                searchTextState = queryState,
                isLoadingState = flagState,
                historyList = suggestions,
                endReachedState = hasMoreState,
                text = queryState.value,
            )
        }
    }
}
