/*
 * After handing its argument to k7.Intrinsics.f as "$this$item", builds a new v.d_2 on every call
 * from the fixed constructor index widened to long, for example 5 to 5L.
 */
package com.live.qiusuba;

public final class ItemKeyLambda extends k7.Lambda implements j7.Function1 {
    public final int index;

    public ItemKeyLambda(int index) {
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
