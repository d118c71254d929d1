/*
 * Switches a home card to another label by logging the switch and loading media for that label.
 * When any media comes back, it marks the label selected on both the tab state and the card and
 * replaces the shown videos; otherwise it shows the returned message as an error toast.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import analytics.EventTracker.track as logEvent
import model.CategoryLabel as Label
import model.CategoryLabelGroup as LabelGroup
import util.Toasts
import util.findActivity
import com.live.qiusuba.data.VideoInfo
import kotlinx.coroutines.CoroutineScope

suspend fun HomeCardLabelLoader(scope: CoroutineScope, label: Label, dataSource: String, lawPageSize: Int, tabPageSize: Int, cardItem: CardItem, videos: SnapshotStateList<VideoInfo>, context: Context, currentTab: MutableState<LabelGroup>) {
    val tabTitle = selectedState(currentTab).labels[label.index]
    val labelName = tabTitle.value
    logEvent("切换标签", "标签", tabTitle.label)

    // The "伦理" source loads through loadMovies with both page sizes; any other source fetches page
    // 1.
    val result = if (dataSource == "伦理") {
        loadMovies(dataSource, currentTab.value.type, labelName, lawPageSize, tabPageSize)
    } else {
        fetchMediaPage(dataSource, currentTab.value.type, labelName, 1)
    }

    val (mediaItems, toastMessage) = result

    if (mediaItems.isNotEmpty()) {
        currentTab.value = selectedState(currentTab).copy(selected = label.index)
        cardItem.labels = currentTab.value
        // At most tabPageSize items are kept.
        cardItem.movies = mapMedia(
            dataSource,
            mediaItems.take(tabPageSize)
        )
        videos.clear()
        videos.addAll(cardItem.movies)
    } else {
        context.findActivity()?.let { Toasts.showError(it, scope, toastMessage) }
    }
}
