/*
 * Shows a row of ranking tabs above a horizontal row of media lists, one list per tab, taken from
 * Global.sharedMedia. A launched effect watches which video items are visible and, through
 * VisibleIndexCollector, writes the selected tab index. That index is read here and passed to
 * every tab, so scrolling the videos recomposes the tabs. Each tab also receives the video list
 * state and a coroutine scope.
 */
package app.home2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.live.qiusuba.data.Global
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

//网站热搜
@Composable
fun SearchHotList() {
    val sharedMedia = Global.sharedMedia
    val typeList = listOf("推荐榜", "电视剧榜", "电影榜", "综艺榜", "动漫榜")
    // Parallel to typeList by position: tab i belongs to media list i, so reordering one list
    // without the other makes the highlighted tab disagree with the visible videos.
    val allMediaList = listOf(
        sharedMedia.poster,
        sharedMedia.dsj,
        sharedMedia.dy,
        sharedMedia.zy,
        sharedMedia.dm
    )

    // Width handed to each video list, e.g. a 360dp screen gives 260dp.
    val widthDp = LocalConfiguration.current.screenWidthDp.dp - 100.dp

    val titleListState: LazyListState = rememberLazyListState()
    val videoListState: LazyListState = rememberLazyListState()

    // The MutableState itself is kept so the collector can write to it, while the delegated
    // selectedIndex reads it and triggers recomposition.
    val selectedIndexState = remember { mutableStateOf(0) }
    val selectedIndex by selectedIndexState
    val scope: CoroutineScope = rememberCoroutineScope()

    Column {
        //顶部分类标签
        LazyRow(
            state = titleListState,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every tab gets the same shared state and its own index.
            itemsIndexed(typeList) { index, item ->
                LazyRowHotListContent(
                    typeList = typeList,
                    index = index,
                    scope = scope,
                    videoListState = videoListState,
                    selectedIndex = selectedIndex
                )
            }
        }

        //视频列表与标签的联动
        LaunchedEffect(Unit) {
            // Key Unit starts this effect once when it enters composition. snapshotFlow re-reads
            // visibleItemsInfo whenever layout changes, and distinctUntilChanged skips lists equal
            // to the previous one.
            snapshotFlow(FirstVisibleItemLookup(videoListState))
                .distinctUntilChanged()
                .collect(VisibleIndexCollector(videoListState, selectedIndexState))
        }

        Spacer(modifier = Modifier.height(10.dp))
        //视频列表
        LazyRow(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            state = videoListState
        ) {
            // The item index here is what the collector stores as the selected tab, so it must
            // match the tab order.
            itemsIndexed(allMediaList) { index, itemList ->
                LazyRowVideoListContent(
                    itemList = itemList,
                    widthDp = widthDp
                )
            }
        }
    }
}
