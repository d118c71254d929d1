/*
 * Builds a selection card with a title row and close icon above a vertically scrolling grid of
 * options laid out by FlowLayout. FlowLayout measures every child at one shared width and stacks
 * them into rows. Through FlowLayoutPlacement, it writes each child's y offset into a
 * LabelSelection. MediaSelectCard reads those offsets to scroll to selectedId, and each option
 * gets a LabelSelectHandler built from onConfirm and the current-id state.
 */
package com.live.qiusuba.ui.widgets.play

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusuba.R
import dimens.Dimens
import model.PlayOption
import theme.Palette
import kotlin.math.min

@Composable
fun FlowLayout(
    modifier: Modifier = Modifier,
    state: LabelSelection,
    maxItemsInEachRow: Int = 3,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // A new list is made on each composition, and placement clears and refills it on every layout
    // pass.
    val labelSteps = mutableListOf<Int>()
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
                val horizontal = horizontalSpacing.toPx().toInt()
                val vertical = verticalSpacing.toPx().toInt()
                // Holds the largest minimum intrinsic width among children, queried with
                // maxHeight, or 0 when there are none.
                val height = measurables.map { it.minIntrinsicWidth(constraints.maxHeight) }.maxOrNull() ?: 0
                // As many items per row as fit, capped at maxItemsInEachRow; all items share the row width equally.
                val itemsInEachRow = if (height != 0) {
                    // With maxWidth 300 and height 80, 300 / 80 = 3, which equals the default cap
                    // of 3; with height 120 it gives 2.
                    if (constraints.maxWidth / height < maxItemsInEachRow) {
                        constraints.maxWidth / height
                    } else {
                        maxItemsInEachRow
                    }
                } else {
                    maxItemsInEachRow
                }
                // With 3 per row, maxWidth 300 and horizontal 8, each item gets (300 - 16) / 3 =
                // 94 px; a single column uses the intrinsic width instead.
                val itemWidth = if (itemsInEachRow != 1) {
                    (constraints.maxWidth - horizontal * (itemsInEachRow - 1)) / itemsInEachRow
                } else {
                    height
                }
                // Setting min and max width to the same value forces every child to that exact
                // width.
                val itemConstraints = constraints.copy(minWidth = itemWidth, maxWidth = itemWidth)
                var totalHeight = 0
                val placeables = measurables.mapIndexed { index, measurable ->
                    val placeable = measurable.measure(itemConstraints)
                    // Each row's height comes from its first child, plus vertical spacing after
                    // every row, including the last.
                    if (index % itemsInEachRow == 0) {
                        totalHeight += placeable.height + vertical
                    }
                    placeable
                }
                // The height is capped at maxHeight; under verticalScroll that maximum is
                // unbounded, so the full summed height is reported.
                return layout(constraints.maxWidth, min(constraints.maxHeight, totalHeight)) {
                    // Placement runs inside the layout block, so labelSteps and state.labels are
                    // filled only after measuring, not during composition.
                    val placement = FlowLayoutPlacement(
                        labelSteps,
                        placeables,
                        state,
                        itemsInEachRow,
                        vertical,
                        horizontal,
                    )
                    placement(this)
                }
            }
        },
    )
}

@Composable
fun MediaSelectCard(
    title: String,
    list: List<PlayOption>,
    selectedId: Int,
    onCancel: () -> Unit,
    onConfirm: (PlayOption) -> Unit,
) {
    val scrollState = rememberScrollState()
    val selection = remember { LabelSelection(scrollState) }
    // This is seeded once from selectedId, and later changes to selectedId do not reset it.
    val currentId = remember { mutableStateOf(selectedId) }

    // Scroll to the row offset recorded for the selected label.
    LaunchedEffect(key1 = selectedId) {
        // Skips scrolling when no offset has been recorded at that index; here selectedId serves
        // as a position into the offsets.
        if (selectedId < selection.labels.size) {
            val offset = selection.labels[selectedId]
            // Scrolls by the difference: an offset of 96 with the scroll at 40 animates 56 px
            // down, bringing that row to the top.
            scrollState.animateScrollBy((offset - scrollState.value).toFloat())
        }
    }

    Column(modifier = Modifier.padding(Dimens.horizontalPadding, Dimens.verticalPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                color = Palette.titleText,
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                tint = Palette.iconTint,
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .padding(16.dp)
                    .clickable { onCancel() },
            )
        }
        FlowLayout(
            modifier = Modifier.verticalScroll(scrollState),
            state = selection,
            horizontalSpacing = 8.dp,
            verticalSpacing = 8.dp,
        ) {
            list.forEach { option ->
                val isSelected = currentId.value == option.id
                // The handler is made per option inside the loop and rebuilt only when currentId
                // or onConfirm changes.
                val onSelect = remember(currentId, onConfirm) { LabelSelectHandler(onConfirm, currentId) }
                // The 60 by 40 dp size is still bound by FlowLayout's fixed constraints, so the
                // width ends up as the computed item width.
                VideoItem(option, Modifier.size(60.dp, 40.dp), isSelected, onSelect)
            }
        }
    }
}
