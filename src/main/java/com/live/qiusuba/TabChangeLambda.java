package com.live.qiusuba;

import com.live.qiusuba.data.VideoInfo;

import java.util.ListIterator;

/**
 * Applies a label choice to its tab group and reloads the videos from page one.
 */
public final class TabChangeLambda extends k7.Lambda implements j7.Function1 {
    public final CategoryActivity activity;
    public final f0.MutableState<g6.d_2> selectedTab;
    public final f0.MutableState<Boolean> flag;
    public final f0.MutableState<Boolean> loading;
    public final f0.MutableState<String> query;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final f0.MutableState<Integer> pageIndex;
    public final o0.SnapshotStateList<p6.g_2> tabs;
    public final o0.SnapshotStateList<VideoInfo> videos;

    public TabChangeLambda(o0.SnapshotStateList<p6.g_2> tabs, kotlinx.coroutines.CoroutineScope scope, f0.MutableState<g6.d_2> selectedTab, f0.MutableState<Boolean> loading, f0.MutableState<Integer> pageIndex, CategoryActivity activity, o0.SnapshotStateList<VideoInfo> videos, f0.MutableState<Boolean> flag, f0.MutableState<String> query) {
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
        p6.h_2 selectedItem = (p6.h_2) obj;
        k7.Intrinsics.f(selectedItem, "it");
        o0.SnapshotStateList<p6.g_2> snapshotStateList = this.tabs;
        ListIterator<p6.g_2> listIterator = snapshotStateList.listIterator();
        while (true) {
            o0.b0_2<p6.g_2> iterator = (o0.b0_2) listIterator;
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            p6.g_2 item = (p6.g_2) next;
            int matches = 0;
            // The group is found by matching its id to the item's parent id.
            if (item.a == selectedItem.d) {
                matches = 1;
            }
            if (matches != 0) {
                break;
            }
        }
        // Throws when no group matches the selected item.
        k7.Intrinsics.c(next);
        p6.g_2 group = (p6.g_2) next;
        group.d = selectedItem.a;
        int idx = snapshotStateList.indexOf(group);
        // Removing and reinserting at the same index makes the snapshot list report a change, so
        // the grid redraws the mutated group.
        snapshotStateList.remove(group);
        snapshotStateList.add(idx, group);
        c2.EventTracker.j((g6.d_2) this.selectedTab.getValue(), snapshotStateList);
        this.loading.setValue(Boolean.FALSE);
        f0.MutableState<Integer> mutableState = this.pageIndex;
        // Above page 1, resetting the page is enough to start the reload; at page 1 the page value
        // would not change, so the load is launched directly.
        if (CategoryContent.pageValue(mutableState) > 1) {
            mutableState.setValue(1);
        } else {
            CategoryLabelLoadCoroutine loadCoroutine = new CategoryLabelLoadCoroutine(this.activity, this.videos, this.flag, this.query, this.pageIndex, this.selectedTab, this.loading, null);
            kotlinx.coroutines.g_2.b(this.scope, null, 0, loadCoroutine, 3);
        }
        c2.EventTracker.Q("切换标签", "标签", selectedItem.b);
        return y6.Unit.INSTANCE;
    }
}
