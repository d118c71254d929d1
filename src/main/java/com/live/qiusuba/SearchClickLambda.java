package com.live.qiusuba;

/**
 * Logs the search term and then runs the search.
 */
public final class SearchClickLambda extends k7.Lambda implements j7.Function0 {
    public final j7.Function0<y6.Unit> action;
    public final f0.MutableState<String> query;

    public SearchClickLambda(SearchAction searchAction, f0.MutableState mutableState) {
        super(0);
        this.action = searchAction;
        this.query = mutableState;
    }

    @Override
    public final Object invoke() {
        // The query is read before the action runs, so the logged term is the one searched.
        c2.EventTracker.Q("搜索页搜索", "搜索", this.query.getValue());
        this.action.invoke();
        return y6.Unit.INSTANCE;
    }
}
