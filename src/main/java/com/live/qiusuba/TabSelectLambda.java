/*
 * Takes a chosen play option, boxes its field a into the selected state, and then passes the same
 * value to the preference's b. Both writes therefore carry the same integer, in that order.
 */
package com.live.qiusuba;

public final class TabSelectLambda extends k7.Lambda implements j7.Function1 {
    public final u6.Preference<Integer> callback;
    public final f0.MutableState<Integer> selected;

    public TabSelectLambda(u6.Preference<Integer> callback, f0.MutableState<Integer> selected) {
        super(1);
        this.callback = callback;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj) {
        k6.PlayOption it = (k6.PlayOption) obj;
        // The argument goes to k7.Intrinsics.f under the name "it" before either write happens.
        k7.Intrinsics.f(it, "it");
        Integer idx = Integer.valueOf(it.a);
        this.selected.setValue(idx);
        Integer idx2 = Integer.valueOf(it.a);
        this.callback.b(idx2);
        return y6.Unit.INSTANCE;
    }
}
