/*
 * Forwards each call to the ClickAction given at construction and returns Unit, dropping whatever
 * the action returns.
 */
package com.live.qiusuba;

public final class InvokeDelegateLambda extends k7.Lambda implements j7.Function0 {
    public final j7.Function0<y6.Unit> action;

    public InvokeDelegateLambda(ClickAction clickAction) {
        super(0);
        this.action = clickAction;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return y6.Unit.INSTANCE;
    }
}
