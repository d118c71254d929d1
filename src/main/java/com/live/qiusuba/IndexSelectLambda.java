package com.live.qiusuba;

/**
 * Stores the option index in state and then writes it to the preference.
 */
public final class IndexSelectLambda extends k7.Lambda implements j7.Function1 {
    public final u6.Preference<Integer> callback;
    public final f0.MutableState<Integer> selected;

    public IndexSelectLambda(u6.Preference<Integer> preference, f0.MutableState<Integer> mutableState) {
        super(1);
        this.callback = preference;
        this.selected = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        k6.PlayOption it = (k6.PlayOption) obj;
        k7.Intrinsics.f(it, "it");
        // A repeated pick writes the same value again; nothing removes duplicates.
        Integer idx = Integer.valueOf(it.a);
        this.selected.setValue(idx);
        Integer idx2 = Integer.valueOf(it.a);
        this.callback.b(idx2);
        return y6.Unit.INSTANCE;
    }
}
