/*
 * On a search click, records a tracking event carrying the current query text and then runs the
 * wrapped search action.
 */
package com.live.qiusuba;

public final class SearchClickLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;
    public final androidx.compose.runtime.MutableState<String> query;

    public SearchClickLambda(SearchTriggerAction searchAction, androidx.compose.runtime.MutableState query) {
        super(0);
        this.action = searchAction;
        this.query = query;
    }

    @Override
    public final kotlin.Unit invoke() {
        // The query is read before the action runs, so the event holds the text that was current
        // when the search was started.
        analytics.EventTracker.track("搜索页搜索", "搜索", this.query.getValue());
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
