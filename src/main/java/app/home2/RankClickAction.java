package app.home2;

import analytics.EventTracker;

import core.Unit;

import functions.Function0;

import internal.Lambda;

import kotlinx.coroutines.c0_2;

import lazy.LazyListState;

/**
 * Click handler for a ranking tab. It logs a tracking event, then launches a coroutine in the
 * given scope that scrolls the list state for the given index.
 */
public final class RankClickAction extends Lambda implements Function0 {
    public final c0_2 $scope;
    public final LazyListState $currentSourceList;
    public final int $index;

    @Override
    public final Object invoke() {
        EventTracker.track("\u70b9\u51fb\u63a8\u8350\u699c", "\u89c6\u9891\u5206\u7c7b", "\u70b9\u51fb");
        ScrollToHotItemCoroutine scrollToHotItemCoroutine = new ScrollToHotItemCoroutine($currentSourceList, $index, null);
        // The coroutine is started on the captured scope, so it is cancelled along with that
        // scope, and invoke returns without waiting for the scroll.
        kotlinx.coroutines.g_2.b($scope, null, 0, scrollToHotItemCoroutine, 3);
        return Unit.INSTANCE;
    }

    public RankClickAction(c0_2 scope, LazyListState listState, int index) {
        super(0);
        $scope = scope;
        $currentSourceList = listState;
        $index = index;
    }
}
