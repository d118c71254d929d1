/*
 * Writes false to the captured Boolean state on every call and returns Unit. The write happens
 * even when the state is already false.
 */
package com.live.qiusuba;

public final class ResetFlagLambda extends k7.Lambda implements j7.Function0 {
    public final f0.MutableState<Boolean> flag;

    public ResetFlagLambda(f0.MutableState<Boolean> flag) {
        super(0);
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return y6.Unit.INSTANCE;
    }
}
