package com.live.qiusuba;

import com.live.qiusuba.data.VideoInfo;

import java.util.ArrayList;

/**
 * Builds the grid: tab header rows first, then the videos, then a footer while loading.
 */
public final class VideoGridBuilderLambda extends k7.Lambda implements j7.Function1 {
    public final j7.Function1<p6.h_2, y6.Unit> onItemClick;
    public final f0.MutableState<Boolean> loading;
    public final float spacing;
    public final o0.SnapshotStateList<p6.g_2> tabs;
    public final o0.SnapshotStateList<VideoInfo> videos;

    public VideoGridBuilderLambda(o0.SnapshotStateList<p6.g_2> tabs, o0.SnapshotStateList<VideoInfo> videos, TabChangeLambda onItemClick, float spacing, f0.MutableState<Boolean> loading) {
        super(1);
        this.tabs = tabs;
        this.videos = videos;
        this.onItemClick = onItemClick;
        this.spacing = spacing;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj) {
        v.x0_2 $this$LazyVerticalGrid = (v.x0_2) obj;
        k7.Intrinsics.f($this$LazyVerticalGrid, "$this$LazyVerticalGrid");

        o0.SnapshotStateList<p6.g_2> snapshotStateList = this.tabs;
        ArrayList arrayList = new ArrayList(z6.k_2.l0(snapshotStateList));
        for (p6.g_2 tabGroup : snapshotStateList) {
            // Each tab group takes its own item with span 3, so it fills a whole row above the
            // videos.
            $this$LazyVerticalGrid.c(null, new ItemKeyLambda(3), null, m0.b_2.c(-1268451933, new TabItemContentLambda(tabGroup, this.onItemClick), true));
            arrayList.add(y6.Unit.INSTANCE);
        }

        o0.SnapshotStateList<VideoInfo> videoList = this.videos;
        $this$LazyVerticalGrid.d(videoList.size(), new g6.b_2(videoList, g6.a_2.b), m0.b_2.c(699646206, new g6.c_2(videoList, this.spacing), true));

        // The footer appears only while a page is loading.
        if (this.loading.getValue()) {
            $this$LazyVerticalGrid.c(null, new FooterItemKeyLambda(3), null, g6.e.a_5);
        }
        return y6.Unit.INSTANCE;
    }
}
