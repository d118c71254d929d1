/*
 * Builds the pieces of a category grid for a lazy grid. itemSpan makes an item span every column
 * and is used for label rows and the footer. labelRowItem and videoGridItem return the content
 * lambdas the grid's item calls take; videoGridItem looks up videos by the index the grid passes.
 * CategoryLabelRow draws a group's labels in a row that scrolls sideways and highlights the label
 * whose index equals the group's selected.
 */
package com.live.qiusuba

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widgets.videoItem
import com.live.qiusuba.data.VideoInfo
import model.CategoryLabel
import model.CategoryLabelGroup
import theme.Palette

// The items of the category grid (VideoGridBuilderLambda): a span, a label group's row, a video and the footer.

/** The span of an item over columns columns: a label row or the footer takes the grid's width. */
fun itemSpan(columns: Int): LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(columns) }

/** A label group's row; a tap on a label hands it to onSelect. */
fun labelRowItem(group: CategoryLabelGroup, onSelect: (CategoryLabel) -> Unit): @Composable LazyGridItemScope.() -> Unit =
    { CategoryLabelRow(group, onSelect) }

/** The video at an index of videos, width dp wide; a tap opens it for play. */
fun videoGridItem(videos: List<VideoInfo>, width: Float): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    Box(modifier = Modifier.width(width.dp)) {
        // The lambda keeps the list it was built with and indexes it directly, so the index must
        // be below that list's size. navigate is false, so the title sits under the cover, and a
        // tap logs "分类观看视频".
        videoItem(videos[index], width.dp, false, "分类观看视频", "视频")
    }
}

/** The footer while a page loads (the grid item app.ui2.ComposeSingletons.loadingIndicatorContent). */
@Composable
fun LoadingText() {
    // Full width with centred alignment puts the text in the middle of the full-span footer row.
    Text(
        "加载中...", Modifier.fillMaxWidth(), color = Palette.secondaryText, fontSize = 12.sp,
        fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, maxLines = 1
    )
}

/**
 * The labels of a group in a row that scrolls sideways; the chosen one in the primary colour. A choice changes the
 * same group in place (TabChangeLambda), so the row is never skipped: it draws the group's selection anew each time.
 */
@Composable
@NonSkippableComposable
private fun CategoryLabelRow(group: CategoryLabelGroup, onSelect: (CategoryLabel) -> Unit) {
    // rememberScrollState keeps the row's scroll position across recompositions.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Selection is compared by index, so one label is highlighted when the indices are
        // distinct, and none if selected matches no label.
        group.labels.forEach { label ->
            val selected = label.index == group.selected
            // clip comes before background and clickable, so the highlight and the touch feedback
            // follow the rounded shape. padding comes last, so the spacing sits inside the
            // highlighted area.
            Text(
                text = label.label,
                color = if (selected) Palette.Primary else Color(0xFF333333),
                fontSize = 13.sp,
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(if (selected) Color(0x337D58F6) else Color.Transparent)
                    .clickable { onSelect(label) }
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            )
        }
    }
}
