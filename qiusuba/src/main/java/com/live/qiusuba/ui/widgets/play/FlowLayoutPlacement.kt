/*
 * Places children left to right in rows of maxItemsInEachRow and stores each child's y offset, by
 * index, into state.labels.
 */
package com.live.qiusuba.ui.widgets.play

import androidx.compose.ui.layout.Placeable

class FlowLayoutPlacement(
    private val labelSteps: MutableList<Int>,
    private val placeables: List<Placeable>,
    private val state: LabelSelection,
    private val maxItemsInEachRow: Int,
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        labelSteps.clear()
        var posX = 0
        var posY = 0
        placeables.forEachIndexed { index, placeable ->
            with(scope) { placeable.placeRelative(posX, posY) }
            labelSteps.add(posY)
            // Breaks rows by count: with 3 per row, indexes 2 and 5 end rows, and the next row
            // drops by that last child's height plus spacing.
            if ((index + 1) % maxItemsInEachRow == 0) {
                posX = 0
                posY += placeable.height + verticalSpacing
            } else {
                posX += placeable.width + horizontalSpacing
            }
        }
        state.labels = labelSteps
    }
}
