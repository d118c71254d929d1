/*
 * A one-argument Kotlin function that takes a PlayOption, stores its id in a shared Compose state
 * holder, then calls the wrapped callback and returns Unit.
 */
package com.live.qiusuba.ui.widgets.play;

import androidx.compose.runtime.MutableState;

import model.PlayOption;

/**
 * Records the chosen option's id in state before forwarding the option, so the selection shows
 * even if the callback recomposes.
 */
public final class LabelSelectHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<PlayOption, kotlin.Unit> {
    public final MutableState<Integer> selectedId;

    public final kotlin.jvm.functions.Function1<PlayOption, kotlin.Unit> onSelect;

    public LabelSelectHandler(kotlin.jvm.functions.Function1<? super PlayOption, kotlin.Unit> onSelect, MutableState<Integer> selectedId) {
        super(1);
        // The cast narrows the wildcard parameter type, which holds because only PlayOption values
        // are ever passed in.
        this.onSelect = (kotlin.jvm.functions.Function1<PlayOption, kotlin.Unit>) onSelect;
        this.selectedId = selectedId;
    }

    @Override
    public final kotlin.Unit invoke(PlayOption item) {
        // A null item throws here, before state or callback change.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        this.selectedId.setValue(item.getId());
        this.onSelect.invoke(item);
        return kotlin.Unit.INSTANCE;
    }
}
