package com.live.qiusuba;

/**
 * True when the grid has scrolled to its final item and holds more than the tab rows plus one.
 */
public final class IsLastPageLambda extends k7.Lambda implements j7.Function0 {
    public final v.b1_2 state;
    public final o0.SnapshotStateList<p6.g_2> tabs;

    public IsLastPageLambda(v.b1_2 state, o0.SnapshotStateList<p6.g_2> tabs) {
        super(0);
        this.state = state;
        this.tabs = tabs;
    }

    @Override
    public final Object invoke() {
        Boolean valueOf;
        v.b1_2 gridState = this.state;
        if (gridState.g().e().isEmpty()) {
            valueOf = Boolean.FALSE;
        } else {
            v.p_2 lastVisible = (v.p_2) z6.p_2.z0(gridState.g().e());
            // With at most tabs+1 visible items only the headers show, so this does not count as
            // the last page.
            if (gridState.g().e().size() <= this.tabs.size() + 1) {
                valueOf = Boolean.FALSE;
            } else {
                valueOf = lastVisible.getIndex() == gridState.g().c() - 1;
            }
        }
        return valueOf;
    }
}
