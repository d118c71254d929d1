/*
 * Builds the search page's Compose UI from state holders handed in by the activity, and its
 * companion function loads one page of search results into that same state. `invoke` wires small
 * handler objects to the back press, the search bar, the text button, the history list and the
 * suggestion list. A `LaunchedEffect` keyed on the page number runs `SearchResultsLoader` again
 * whenever that number changes. While `isSearchState` is true the column shows results, a loading
 * label and, once the end is reached while idle, `LoadMoreEffect`; otherwise it shows history,
 * suggestions and the hot list. Because every holder is shared by reference, writes from the
 * loader or the handlers recompose this screen.
 */
package com.live.qiusuba

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.BackgroundScreen
import app.home.mapMedia
import app.home2.ListSection
import app.home2.SearchHistory
import app.home2.SearchHotList
import app.ui.SearchBar
import app.ui.VideoList
import com.live.qiusuba.data.VideoInfo
import kotlinx.coroutines.CoroutineScope
import app.remote.AppServices
import theme.Palette
import dimens.Dimens
import util.Toasts

/**
 * Holds references to state owned by the caller, and renders the screen when called as a
 * composable function.
 */
class SearchScreen(
    response: MutableState<TextFieldValue>,
    isSearchState: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    searchTextState: MutableState<String>,
    pageState: MutableState<Int>,
    endReachedState: MutableState<Boolean>,
    videoList: SnapshotStateList<VideoInfo>,
    activity: SearchActivity,
    isLoadingState: MutableState<Boolean>,
    historyList: SnapshotStateList<String>,
    scrollState: ScrollState,
    suggestionList: SnapshotStateList<String>,
) {
    val response: MutableState<TextFieldValue>
    val isSearchState: MutableState<Boolean>
    val coroutineScope: CoroutineScope
    val searchTextState: MutableState<String>
    val pageState: MutableState<Int>
    val endReachedState: MutableState<Boolean>
    val videoList: SnapshotStateList<VideoInfo>
    val activity: SearchActivity
    val isLoadingState: MutableState<Boolean>
    val historyList: SnapshotStateList<String>
    val scrollState: ScrollState
    val suggestionList: SnapshotStateList<String>

    /**
     * Each field gets the caller's own object, so writes through these fields are the same writes
     * the activity sees.
     */
    init {
        this.response = response
        this.isSearchState = isSearchState
        this.coroutineScope = coroutineScope
        this.searchTextState = searchTextState
        this.pageState = pageState
        this.endReachedState = endReachedState
        this.videoList = videoList
        this.activity = activity
        this.isLoadingState = isLoadingState
        this.historyList = historyList
        this.scrollState = scrollState
        this.suggestionList = suggestionList
    }

    @Composable
    operator fun invoke() {
        // Rebuilt on every recomposition without `remember`, and used below as a key for the
        // remembered trigger and search lambdas.
        val triggerAction = SearchTriggerAction(
            scope = coroutineScope,
            response = response,
            isSearchState = isSearchState,
            searchTextState = searchTextState,
            pageState = pageState,
            endReachedState = endReachedState,
            videoList = videoList,
            activity = activity,
            isLoadingState = isLoadingState,
            historyList = historyList,
        )
        // Kept across recompositions until one of the two state objects it edits is replaced.
        val changedHandler = remember(response, isSearchState) {
            SearchInputChanged(response, isSearchState)
        }
        val trigger = remember(changedHandler, triggerAction) {
            SearchTrigger(triggerAction, changedHandler)
        }
        val deleteAction = SearchHistoryDeleteAction(historyList, activity)
        // The same action serves the system back gesture and the arrow box, so both leave or reset
        // the search the same way.
        val backAction = SearchBackAction(trigger, activity, isSearchState)
        BackHandler(onBack = backAction)
        // Each change of `pageState.value`, say from 1 to 2, cancels the running loader block and
        // starts it again for the new page.
        LaunchedEffect(
            pageState.value,
            SearchResultsLoader(
                isSearchState,
                searchTextState,
                videoList,
                activity,
                pageState,
                isLoadingState,
                historyList,
                endReachedState,
            ),
        )
        BackgroundScreen()
        Column(modifier = Modifier.statusBarsPadding().padding(
                horizontal = Dimens.horizontalPadding,
                vertical = Dimens.verticalPadding,
            )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier.width(40.dp).clickable(onClick = backAction),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(R.drawable.arrow),
                        contentDescription = null,
                        modifier = Modifier.width(25.dp).height(25.dp),
                    )
                }
                // In this row the weight gives the bar all width left after the 40dp arrow box,
                // the 20dp spacer and the text.
                Box(modifier = Modifier.weight(5.0f)) {
                    SearchBar(
                        value = response.value,
                        onValueChange = changedHandler,
                        onSearch = remember(searchTextState, triggerAction) {
                            // The keyboard search action and the text button share one remembered
                            // lambda shape with the same keys, so both start a search alike.
                            SearchClickLambda(triggerAction, searchTextState)
                        },
                    )
                }
                Spacer(Modifier.width(20.dp))
                Text(
                    text = "搜索",
                    modifier = Modifier.clickable(
                        onClick = remember(searchTextState, triggerAction) {
                            SearchClickLambda(triggerAction, searchTextState)
                        },
                    ),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                )
            }
            Spacer(Modifier.height(8.dp))
            Column(
                modifier = Modifier.verticalScroll(scrollState).background(Palette.background)
            ) {
                // This flag alone picks between the result view and the history, suggestions and
                // hot list view.
                if (isSearchState.value) {
                    VideoList(videoList)
                    if (isLoadingState.value) {
                        Text(
                            text = "加载中...",
                            modifier = Modifier.fillMaxWidth(),
                            color = Palette.secondaryText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // Scrolled to the end of the content
                    if (!isLoadingState.value && scrollState.value == scrollState.maxValue) {
                        // Keyed on `Unit`, this runs once each time the branch enters composition.
                        // It leaves when loading starts or the scroll moves off the bottom, and it
                        // starts again when the bottom is next reached while idle. `maxValue` is 0
                        // when the content fits the screen, so this also fires without any
                        // scrolling.
                        LaunchedEffect(
                            Unit,
                            remember(endReachedState, pageState) {
                                LoadMoreEffect(endReachedState, pageState)
                            },
                        )
                    }
                } else {
                    // The history section and its spacer are omitted entirely when there is no
                    // past search.
                    if (historyList.isNotEmpty()) {
                        Spacer(Modifier.height(10.dp))
                        SearchHistory(
                            historyList,
                            trigger,
                            deleteAction,
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    ListSection(
                        suggestionList,
                        trigger,
                    )
                    Spacer(Modifier.height(16.dp))
                    SearchHotList()
                }
            }
        }
    }

    companion object {
        /**
         * Loads one page for `text`: page 1 first empties the results, the term moves to the front
         * of history and is saved, then the page is fetched and appended. The end flag is set once
         * the page number reaches the server's total.
         */
        suspend fun loadSearchPage(
            videoList: SnapshotStateList<VideoInfo>,
            activity: SearchActivity,
            pageState: MutableState<Int>,
            isSearchState: MutableState<Boolean>,
            searchTextState: MutableState<String>,
            isLoadingState: MutableState<Boolean>,
            historyList: SnapshotStateList<String>,
            endReachedState: MutableState<Boolean>,
            text: String,
        ) {
            val tag = "ACCCCCCC"
            Log.d(
                tag,
                "refresh page ${pageState.value} " +
                        "isSearch ${isSearchState.value} " +
                        "text $text " +
                        "searchText ${searchTextState.value}",
            )
            // Only page 1 clears, so later pages append to what is already shown.
            if (pageState.value == 1) {
                videoList.clear()
            }
            isLoadingState.value = true
            // Removing before inserting keeps one copy at the front: history [a, b] searched for b
            // becomes [b, a].
            if (historyList.contains(text)) {
                historyList.remove(text)
            }
            historyList.add(0, text)
            // History is saved before the request, so it persists even when the search fails.
            activity.sharePreferenceUtil.save(historyList)
            val page = pageState.value
            // `!!` throws `NullPointerException` here if `service` is still null.
            val response = AppServices.service!!.search(text, page)
            // On failure the loaded results stay as they were; the end flag is set so loading more
            // stops, the loading flag is cleared and the message is shown.
            if (response.isError) {
                endReachedState.value = true
                isLoadingState.value = false
                Toasts.show(activity, response.msg)
            } else {
                videoList.addAll(mapMedia("", response.data.list))
                // For example, page 3 with `total_pg` 3 sets the flag, so scrolling to the end
                // stops requesting pages.
                if (pageState.value >= response.data.total_pg) {
                    endReachedState.value = true
                }
                isLoadingState.value = false
            }
        }
    }
}
