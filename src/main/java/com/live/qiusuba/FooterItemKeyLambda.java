/*
 * Passes its argument to k7.Intrinsics.f under the name "$this$item", then returns a new v.d_2
 * holding the constructor's index widened to long, so 3 becomes 3L.
 */
package com.live.qiusuba;

public final class FooterItemKeyLambda extends k7.Lambda implements j7.Function1 {
    public final int index;

    public FooterItemKeyLambda(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        k7.Intrinsics.f((v.h0_2) obj, "$this$item");
        long span = this.index;
        return new v.d_2(span);
    }
}
