package com.live.qiusuba;

/**
 * Opens the browse-line panel and logs the click.
 */
public final class BrowseLineClickLambda extends k7.Lambda implements j7.Function0 {
    public final f0.MutableState<Boolean> flag;

    public BrowseLineClickLambda(f0.MutableState<Boolean> mutableState) {
        super(0);
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        c2.EventTracker.Q("浏览线路", "展开", "点击");
        return y6.Unit.INSTANCE;
    }
}
