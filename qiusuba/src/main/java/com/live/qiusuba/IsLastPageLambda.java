/*
 * Reports whether a lazy grid shows its final item, reading the grid's current layout info on
 * every call. It answers false when nothing is visible, or when the visible count is at most the
 * tab count plus one. Otherwise it compares the last visible index with the total item count.
 */
package com.live.qiusuba;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.CategoryLabelGroup;

public final class IsLastPageLambda extends Lambda<Boolean> implements Function0<Boolean> {
    public final LazyGridState state;
    public final SnapshotStateList<CategoryLabelGroup> tabs;

    public IsLastPageLambda(LazyGridState state, SnapshotStateList<CategoryLabelGroup> tabs) {
        super(0);
        this.state = state;
        this.tabs = tabs;
    }

    @Override
    public final Boolean invoke() {
        Boolean valueOf;
        LazyGridState gridState = this.state;
        if (gridState.getLayoutInfo().getVisibleItemsInfo().isEmpty()) {
            valueOf = Boolean.FALSE;
        } else {
            LazyGridItemInfo lastVisible = CollectionsKt.last(gridState.getLayoutInfo().getVisibleItemsInfo());
            // Example: with 3 tabs, 4 or fewer visible items give false even if the last item is
            // on screen, while 5 visible items go on to the index check.
            if (gridState.getLayoutInfo().getVisibleItemsInfo().size() <= this.tabs.size() + 1) {
                valueOf = Boolean.FALSE;
            } else {
                // With 20 items in total, this is true only when the last visible index is 19.
                valueOf = lastVisible.getIndex() == gridState.getLayoutInfo().getTotalItemsCount() - 1;
            }
        }
        return valueOf;
    }
}
