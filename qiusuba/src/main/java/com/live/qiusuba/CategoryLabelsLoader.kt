/*
 * Fetches the category label groups for the current selected type and publishes them into a
 * Compose state list that the category screen reads. load() either skips the request and only
 * resets the page index, or sets the loading flag, calls the remote service, optionally preselects
 * a label, replaces the list, reports the tab and list to the event tracker, and finally sets the
 * page index to 1. The result goes only into the shared state objects it was given.
 */
package com.live.qiusuba

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import analytics.EventTracker
import app.remote.AppServices
import com.live.qiusuba.remote.resp.GetCategoryLabelsRespKt.transform
import model.CategoryInfo
import model.CategoryLabelGroup
import util.Toasts

class CategoryLabelsLoader(
    private val needsReload: Boolean,
    private val activity: CategoryActivity,
    private val categoryId: Int?,
    private val labelName: String?,
    private val categories: SnapshotStateList<CategoryLabelGroup>,
    private val loadingState: MutableState<Boolean>,
    private val selectTypeState: MutableState<String>,
    private val tabState: MutableState<CategoryInfo>,
    private val pageIndexState: MutableState<Int>,
) {
    suspend fun load() {
        // Without a reload there is no network call, the list and loading flag are left alone, and
        // only the page index is reset to 1.
        if (!needsReload) {
            pageIndexState.value = 1
            return
        }
        loadingState.value = true
        // The `!!` throws a NullPointerException if the service has not been set.
        val resp = AppServices.service!!.getCategoryLabels(selectTypeState.value)
        // On error the loading flag set above is cleared and the old categories stay untouched.
        if (resp.isError) {
            Toasts.show(activity, resp.msg)
            loadingState.value = false
            return
        }
        val items = transform(resp.data)
        Log.d("ACCCCCCC", "TAG5 $categoryId")
        // Preselect the label with the requested name inside the requested category
        if (categoryId != null && labelName != null) {
            // The first group whose type equals categoryId gets, as selected, the index field of
            // its first label whose value equals labelName. If either match fails, nothing is
            // preselected.
            val item = items.firstOrNull { it.type == categoryId }
            val selectedItem = item?.labels?.firstOrNull { it.value == labelName }
            if (item != null && selectedItem != null) {
                item.selected = selectedItem.index
            }
        }
        // Clearing before adding makes this a full replacement of the list rather than an append.
        categories.clear()
        categories.addAll(items)
        EventTracker.track(tabState.value, categories)
        pageIndexState.value = 1
    }
}
