/*
 * Fills a lazy vertical grid in a fixed order that decides item indices: one full-row item per tab
 * group, then one cell per video, then a full-row footer while loading. Header rows send label
 * clicks to the shared tab-change handler. IsLastPageLambda depends on this layout when it
 * compares the visible count with the number of tabs plus one.
 */
package com.live.qiusuba;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ui2.ComposeSingletons;
import app.ui2.ListItemLambda;
import app.ui2.NullLambda;

import com.live.qiusuba.data.VideoInfo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.CategoryLabel;
import model.CategoryLabelGroup;

/**
 * Builds the grid: tab header rows first, then the videos, then a footer while loading.
 */
public final class VideoGridBuilderLambda extends Lambda<Unit> implements Function1<LazyGridScope, Unit> {
    /**
     * Tab-change handler given to every header row; it receives the label that was picked.
     */
    public final Function1<CategoryLabel, Unit> onItemClick;
    /**
     * Read while the builder runs, so a change to it rebuilds the grid items.
     */
    public final MutableState<Boolean> loading;
    /**
     * Passed to each video cell's content builder.
     */
    public final float spacing;
    public final SnapshotStateList<CategoryLabelGroup> tabs;
    public final SnapshotStateList<VideoInfo> videos;

    public VideoGridBuilderLambda(SnapshotStateList<CategoryLabelGroup> tabs, SnapshotStateList<VideoInfo> videos, TabChangeLambda onItemClick, float spacing, MutableState<Boolean> loading) {
        super(1);
        this.tabs = tabs;
        this.videos = videos;
        this.onItemClick = onItemClick;
        this.spacing = spacing;
        this.loading = loading;
    }

    @Override
    public final Unit invoke(LazyGridScope $this$LazyVerticalGrid) {
        Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");

        SnapshotStateList<CategoryLabelGroup> snapshotStateList = this.tabs;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(snapshotStateList, 10));
        for (CategoryLabelGroup tabGroup : snapshotStateList) {
            // Each tab group takes its own item with span 3, so it fills a whole row above the
            // videos.
            $this$LazyVerticalGrid.item(null, CategoryGridItemsKt.itemSpan(3), null, CategoryGridItemsKt.labelRowItem(tabGroup, this.onItemClick));
            arrayList.add(Unit.INSTANCE);
        }

        SnapshotStateList<VideoInfo> videoList = this.videos;
        // The item count is the list size read now, and no keys are given, so cells are tracked by
        // position; each cell's content looks up its video in the same list.
        $this$LazyVerticalGrid.items(videoList.size(), null, null, new ListItemLambda(videoList, NullLambda.instance), CategoryGridItemsKt.videoGridItem(videoList, this.spacing));

        // The footer appears only while a page is loading.
        if (this.loading.getValue()) {
            // Span 3 as with the headers, so the footer takes a full row below the last video.
            $this$LazyVerticalGrid.item(null, CategoryGridItemsKt.itemSpan(3), null, (Function3) ComposeSingletons.loadingIndicatorContent);
        }
        return Unit.INSTANCE;
    }
}
