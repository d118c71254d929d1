/*
 * Fills the suggestion list with at most ten entries. These come from the keywords given at
 * construction, or else from the service's hot suggestions.
 */
package com.live.qiusuba

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.remote.AppServices
import util.Toasts

class SearchSuggestionLoader(
    private val keywords: Array<String>?,
    private val suggestions: SnapshotStateList<String>,
    private val activity: SearchActivity,
) {
    suspend fun load() {
        // A non-null array is used even when it is empty, and then no request is made. addAll
        // appends, so a second call adds duplicates.
        if (keywords != null) {
            suggestions.addAll(keywords.take(10))
            return
        }
        val resp = AppServices.service!!.getHotSuggestions()
        if (resp.isError) {
            Toasts.show(activity, resp.msg)
            return
        }
        suggestions.addAll(resp.list.take(10).map { it.title })
    }
}
