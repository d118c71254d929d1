/*
 * Handles a play option choice by writing the option's id into the selected state first and then
 * into the preference through set. Both receive the same integer value, boxed separately for each
 * write.
 */
package com.live.qiusuba;

public final class IndexSelectLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<model.PlayOption, kotlin.Unit> {
    public final util.Preference<Integer> callback;
    public final androidx.compose.runtime.MutableState<Integer> selected;

    public IndexSelectLambda(util.Preference<Integer> callback, androidx.compose.runtime.MutableState<Integer> selected) {
        super(1);
        this.callback = callback;
        this.selected = selected;
    }

    @Override
    public final kotlin.Unit invoke(model.PlayOption it) {
        // A null option fails here, before either the state or the preference is written.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        Integer idx = Integer.valueOf(it.getId());
        this.selected.setValue(idx);
        Integer idx2 = Integer.valueOf(it.getId());
        this.callback.set(idx2);
        return kotlin.Unit.INSTANCE;
    }
}
