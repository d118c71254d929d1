package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.j2_2
import app.analytics.logEvent
import app.model.Label
import app.model.LabelGroup
import app.util.showMessage
import com.live.qiusuba.data.VideoInfo
import kotlinx.coroutines.CoroutineScope

suspend fun HomeCardLabelLoader(scope: CoroutineScope, label: Label, dataSource: String, lawPageSize: Int, tabPageSize: Int, cardItem: CardItem, videos: SnapshotStateList<VideoInfo>, context: Context, currentTab: MutableState<LabelGroup>) {
    val tabTitle = selectedState(currentTab).labels[label.index]
    val labelName = tabTitle.key
    logEvent("切换标签", "标签", tabTitle.name)

    // The "伦理" source loads through loadMovies with both page sizes; any other source fetches page
    // 1 directly.
    val result = if (dataSource == "伦理") {
        loadMovies(dataSource, currentTab.value.typeId, labelName, lawPageSize, tabPageSize)
    } else {
        fetchMediaPage(dataSource, currentTab.value.typeId, labelName, 1)
    }

    val (mediaItems, toastMessage) = result

    // The tab selection and card contents change only when items arrived; an empty result keeps
    // the old tab and list and shows the returned message.
    if (mediaItems.isNotEmpty()) {
        currentTab.value = selectedState(currentTab).copy(selectedIndex = label.index)
        cardItem.labels = currentTab.value
        cardItem.movies = mapMedia(
            dataSource,
            j2_2.B(tabPageSize, mediaItems)
        )
        // Clearing then adding replaces the displayed list with the new label's movies rather than
        // appending to the old ones.
        videos.clear()
        videos.addAll(cardItem.movies)
    } else {
        j2_2.q(context)?.showMessage(scope, toastMessage)
    }
}
