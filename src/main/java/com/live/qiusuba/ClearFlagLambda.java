/*
 * Each call sets the captured Boolean state to false and returns Unit. Calling it again leaves the
 * state false, and nothing else is touched.
 */
package com.live.qiusuba;

public final class ClearFlagLambda extends k7.Lambda implements j7.Function0 {
    public final f0.MutableState<Boolean> flag;

    public ClearFlagLambda(f0.MutableState<Boolean> flag) {
        super(0);
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return y6.Unit.INSTANCE;
    }
}
