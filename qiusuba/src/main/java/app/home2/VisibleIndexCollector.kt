package app.home2

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleIndexCollector(
    private val listState: LazyListState,
    private val selectedIndex: MutableState<Int>,
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        val viewportEnd: Int = listState.layoutInfo.viewportEndOffset
        val threshold: Int = viewportEnd / 2
        // Picks the last item whose start is at or before mid-viewport. With a 1000px viewport, an
        // item at offset 480 wins over one at 520. Nothing qualifies before the list's first layout,
        // when no item is visible yet: the selection stays.
        value.lastOrNull { it -> it.offset <= threshold }?.apply { selectedIndex.value = this.index }
    }
}
