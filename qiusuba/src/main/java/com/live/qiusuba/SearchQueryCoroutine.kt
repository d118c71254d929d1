/*
 * Runs one search for the current keyword by passing every search state holder, together with the
 * activity, to SearchScreen.loadSearchPage.
 */
package com.live.qiusuba

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.live.qiusuba.data.VideoInfo

class SearchQueryCoroutine(

    val keywordState: MutableState<String>,
    val pageState: MutableState<Int>,
    val loadingState : MutableState<Boolean>,
    val hasResultState: MutableState<Boolean>,
    val noMoreState : MutableState<Boolean>,
    val videoList: SnapshotStateList<VideoInfo>,
    val historyList : SnapshotStateList<String>,
    val activity: SearchActivity

) {

    suspend operator fun invoke() {

        // The keyword is read once before the call and passed next to keywordState, so the search
        // uses the value the field held at launch.
        val keyword = keywordState.value
        SearchScreen.loadSearchPage(
            videoList,
            activity,
            pageState,
            loadingState,
            keywordState,
            hasResultState,
            historyList,
            noMoreState,
            keyword
        )

    }

}
