/*
 * Click handler for a Compose screen: it sets a shared boolean state to true, which recomposes
 * anything reading that flag, and then records an analytics event.
 */
package com.live.qiusuba;

/**
 * Opens the browse-line panel and logs the click.
 */
public final class BrowseLineClickLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final androidx.compose.runtime.MutableState<Boolean> flag;

    public BrowseLineClickLambda(androidx.compose.runtime.MutableState<Boolean> flag) {
        super(0);
        this.flag = flag;
    }

    @Override
    public final kotlin.Unit invoke() {
        // The flag is set before tracking, so the state changes even if the tracker call throws.
        this.flag.setValue(Boolean.TRUE);
        analytics.EventTracker.INSTANCE.track("浏览线路", "展开", "点击");
        return kotlin.Unit.INSTANCE;
    }
}
