/*
 * Applies a label choice on the category screen. It finds the label group whose type matches the
 * chosen label, stores the label's index as that group's selection, and puts the group back at the
 * same position in the list. It then tracks the selected category together with every group and
 * clears the loading flag. Finally it takes one of two paths: a page index above 1 is set back to
 * 1, otherwise a CategoryLabelLoadCoroutine is launched directly in the captured scope.
 */
package com.live.qiusuba;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.live.qiusuba.data.VideoInfo;

import java.util.ListIterator;

import analytics.EventTracker;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import model.CategoryInfo;
import model.CategoryLabel;
import model.CategoryLabelGroup;

public final class TabChangeLambda extends Lambda implements Function1 {
    public final CategoryActivity activity;
    public final MutableState<CategoryInfo> selectedTab;
    public final MutableState<Boolean> flag;
    public final MutableState<Boolean> loading;
    public final MutableState<String> query;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState<Integer> pageIndex;
    public final SnapshotStateList<CategoryLabelGroup> tabs;
    public final SnapshotStateList<VideoInfo> videos;

    public TabChangeLambda(SnapshotStateList<CategoryLabelGroup> tabs, kotlinx.coroutines.CoroutineScope scope, MutableState<CategoryInfo> selectedTab, MutableState<Boolean> loading, MutableState<Integer> pageIndex, CategoryActivity activity, SnapshotStateList<VideoInfo> videos, MutableState<Boolean> flag, MutableState<String> query) {
        super(1);
        this.tabs = tabs;
        this.scope = scope;
        this.selectedTab = selectedTab;
        this.loading = loading;
        this.pageIndex = pageIndex;
        this.activity = activity;
        this.videos = videos;
        this.flag = flag;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj) {
        Object next;
        CategoryLabel selectedItem = (CategoryLabel) obj;
        Intrinsics.checkNotNullParameter(selectedItem, "it");
        SnapshotStateList<CategoryLabelGroup> snapshotStateList = this.tabs;
        ListIterator<CategoryLabelGroup> listIterator = snapshotStateList.listIterator();
        // Linear scan where the first group with an equal type wins, so any later group of the
        // same type is never updated.
        while (true) {
            ListIterator<CategoryLabelGroup> iterator = listIterator;
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            CategoryLabelGroup item = (CategoryLabelGroup) next;
            int matches = 0;
            if (item.getType() == selectedItem.getType()) {
                matches = 1;
            }
            if (matches != 0) {
                break;
            }
        }
        // If no group matched, next is still null and checkNotNull throws a NullPointerException
        // before anything is changed.
        Intrinsics.checkNotNull(next);
        CategoryLabelGroup group = (CategoryLabelGroup) next;
        group.setSelected(selectedItem.getIndex());
        // The index is taken before removal so that the group returns to its old slot. For
        // example, a group at 2 in a list of 5 is removed, leaving 4 entries, and is then inserted
        // again at 2.
        int idx = snapshotStateList.indexOf(group);
        snapshotStateList.remove(group);
        snapshotStateList.add(idx, group);
        // Tracked after the reinsertion, so the event sees the group carrying its new selection.
        EventTracker.INSTANCE.track((CategoryInfo) this.selectedTab.getValue(), snapshotStateList);
        this.loading.setValue(Boolean.FALSE);
        // Example: on page 3 the index is set to 1 and no coroutine starts here, while on page 1
        // the load coroutine is launched right away.
        if (CategoryContentLambda.pageValue(this.pageIndex) > 1) {
            this.pageIndex.setValue(1);
        } else {
            CategoryLabelLoadCoroutine loadCoroutine = new CategoryLabelLoadCoroutine(this.activity, this.videos, this.flag, this.query, this.pageIndex, this.selectedTab, this.loading);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadCoroutine);
        }
        // A second event records the label text, after the page reset or load launch has been set
        // off.
        EventTracker.INSTANCE.track("切换标签", "标签", selectedItem.getLabel());
        return Unit.INSTANCE;
    }
}
