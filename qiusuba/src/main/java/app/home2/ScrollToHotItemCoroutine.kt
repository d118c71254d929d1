/*
 * Suspend function object that jumps the given list straight to targetIndex without animation,
 * ignoring the CoroutineScope argument it receives.
 */
package app.home2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToHotItemCoroutine(
    private val listState: LazyListState,
    private val targetIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(index = targetIndex)
    }
}
