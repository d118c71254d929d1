/*
 * A zero-argument callback that logs a tracking event when invoked. It then launches a coroutine
 * in the captured scope that runs ScrollToHotItemCoroutine with the captured list state and index.
 */
package app.home2;

import analytics.EventTracker;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class RankClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final CoroutineScope $scope;
    public final LazyListState $currentSourceList;
    public final int $index;

    @Override
    public final Unit invoke() {
        EventTracker.track("\u70b9\u51fb\u63a8\u8350\u699c", "\u89c6\u9891\u5206\u7c7b", "\u70b9\u51fb");
        ScrollToHotItemCoroutine scrollToHotItemCoroutine = new ScrollToHotItemCoroutine($currentSourceList, $index);
        // launch returns at once, so invoke returns Unit before the scroll body runs. The tracking
        // event is always recorded before the coroutine is even started.
        BuildersKt.launch($scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scrollToHotItemCoroutine);
        return Unit.INSTANCE;
    }

    public RankClickAction(CoroutineScope scope, LazyListState listState, int index) {
        super(0);
        $scope = scope;
        $currentSourceList = listState;
        $index = index;
    }
}
