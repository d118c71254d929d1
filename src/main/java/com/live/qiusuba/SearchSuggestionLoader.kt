package com.live.qiusuba

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.j2_2
import network.AppServices
import util.Toasts

class SearchSuggestionLoader(
    private val keywords: Array<String>?,
    private val suggestions: SnapshotStateList<String>,
    private val activity: SearchActivity,
) {
    /**
     * Given keywords are used directly without any request; otherwise hot suggestions come from
     * the server.
     */
    suspend fun load() {
        if (keywords != null) {
            // Appends rather than replaces, so calling load again adds duplicates.
            suggestions.addAll(j2_2.B(10, keywords.toList()))
            return
        }
        val resp = AppServices.apiService!!.getHotSuggestions()
        if (resp.isError) {
            Toasts.show(activity, resp.msg)
            return
        }
        suggestions.addAll(j2_2.B(10, resp.list).map { it.title })
    }
}
