/*
 * Turns a boolean end-of-list signal into page-number increments for paged loading. watch()
 * collects a snapshotFlow of endReachedSource and suspends for as long as its coroutine runs.
 */
package com.live.qiusuba

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.live.qiusuba.CategoryContentLambda.Companion.pageValue

class CategoryReachedEndWatcher(
    private val pageCountState: MutableState<Int>,
    private val endReachedSource: State<Boolean>,
    private val endReachedState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun watch() {
        Log.d("ACCCCCCC", "snapshotFlow ${pageValue(pageCountState)}")
        snapshotFlow { endReachedSource.value }
            .collect { isReached ->
                Log.d("ACCCCCCC", "isReached $isReached isEnd ${endReachedState.value} isLoading ${loadingState.value} ")
                // snapshotFlow emits only when the value changes, so resting at the end adds one
                // page at most. It has to turn false and then true again. No page is added once
                // the end is flagged or while a load runs.
                if (!endReachedState.value && !loadingState.value && isReached) {
                    pageCountState.value = pageValue(pageCountState) + 1
                }
            }
    }
}
