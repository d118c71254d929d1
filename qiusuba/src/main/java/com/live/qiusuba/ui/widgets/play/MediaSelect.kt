/*
 * Shows play options in a horizontal lazy row, marking the one whose id equals selectedId and
 * passing a tapped option to onClick. When selectedId changes, it scrolls that position into view.
 */
package com.live.qiusuba.ui.widgets.play

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cast.ItemKeyFunction
import app.cast.NullItemKey
import dimens.Dimens
import model.PlayOption

@Composable
fun MediaSelect(
    list: List<PlayOption>,
    selectedId: Int,
    /* VideoItem UI */
    modifier: Modifier = Modifier,
    onClick: (PlayOption) -> Unit,
) {
    val listState = rememberLazyListState()
    // Only scroll when the selected item is not already visible.
    LaunchedEffect(key1 = selectedId) {
        // Only items currently laid out are checked, and selectedId is matched against item
        // indexes, not option ids.
        if (listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == selectedId } == null) {
            listState.scrollToItem(selectedId)
        }
    }
    // The row gets its own padding on a fresh Modifier, while the caller's modifier is handed to
    // each VideoItem instead.
    LazyRow(
        modifier = Modifier.padding(Dimens.horizontalPadding, Dimens.verticalPadding),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(
            count = list.size,
            key = ItemKeyFunction(list, NullItemKey.INSTANCE) as (Int) -> Any,
            itemContent = { index ->
                val option = list[index]
                VideoItem(option, modifier, option.id == selectedId, onClick)
            },
        )
    }
}
