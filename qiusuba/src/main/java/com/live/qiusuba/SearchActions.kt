/*
 * Holds the search page's actions as function objects that share its state objects.
 * SearchTriggerAction starts a search: it records the query, resets the end flag, marks loading
 * and search mode, and then gets the first page loaded. SearchBackAction and
 * SearchHistoryDeleteAction handle the back key and history removal. LoadMoreEffect advances the
 * page number that drives the next query.
 */
package com.live.qiusuba

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import com.live.qiusuba.data.VideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Searches the field's text from its first page and shows the results; an empty field searches nothing
 * (clearing the field has already gone back to the history).
 */
class SearchTriggerAction(
    private val scope: CoroutineScope,
    private val response: MutableState<TextFieldValue>,
    private val isSearchState: MutableState<Boolean>,
    private val searchTextState: MutableState<String>,
    private val pageState: MutableState<Int>,
    private val endReachedState: MutableState<Boolean>,
    private val videoList: SnapshotStateList<VideoInfo>,
    private val activity: SearchActivity,
    private val isLoadingState: MutableState<Boolean>,
    private val historyList: SnapshotStateList<String>,
) : () -> Unit {
    override fun invoke() {
        val text = response.value.text
        // Only a fully empty text stops here; text made only of spaces is still searched.
        if (text.isEmpty()) return
        // The query is copied out of the field so that later pages keep using it even after the
        // field changes.
        searchTextState.value = text
        endReachedState.value = false
        // Loading from now on, so that the load-more effect waits for the first page
        isLoadingState.value = true
        isSearchState.value = true
        // Setting a state to the value it already holds does not change it, so on page 1 nothing
        // would react. That is why the query is launched directly in that case.
        if (pageState.value != 1) {
            // The screen's effect on the page number loads the first page
            pageState.value = 1
        } else {
            scope.launch {
                SearchQueryCoroutine(
                    searchTextState, pageState, isSearchState, isLoadingState, endReachedState,
                    videoList, historyList, activity,
                )()
            }
        }
    }
}

/** Back: from the results to the history (the field cleared), else closes the search. */
class SearchBackAction(
    private val trigger: SearchTrigger,
    private val activity: SearchActivity,
    private val isSearchState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // trigger("") empties the field and then runs the trigger action, which stops at its
        // empty-text check, so no query runs.
        if (isSearchState.value) trigger("") else activity.finish()
    }
}

/** Removes one entry from the history and stores the rest. */
class SearchHistoryDeleteAction(
    private val historyList: SnapshotStateList<String>,
    private val activity: SearchActivity,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // remove drops only the first equal entry; any duplicates stay.
        historyList.remove(text)
        // The whole remaining list is saved each time, not just the removal.
        activity.sharePreferenceUtil.save(historyList)
    }
}

/** At the end of the results: the next page, unless the last one is shown. */
class LoadMoreEffect(
    private val endReachedState: MutableState<Boolean>,
    private val pageState: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The scope argument is unused. Example: page 3 becomes 4, and that change is what asks
        // for the next page; once the end is reached the page stays as it is.
        if (!endReachedState.value) pageState.value += 1
    }
}
