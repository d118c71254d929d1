/*
 * Exposes the video list's currently visible items as a no-argument function, so snapshotFlow can
 * observe layout changes.
 */
package app.home2

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

internal class FirstVisibleItemLookup(
    private val listState: LazyListState,
) : Function0<List<LazyListItemInfo>> {
    override operator fun invoke(): List<LazyListItemInfo> {
        return listState.layoutInfo.visibleItemsInfo
    }
}
