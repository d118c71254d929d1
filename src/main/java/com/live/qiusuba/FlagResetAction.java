package com.live.qiusuba;

import f0.MutableState;
import j7.Function0;
import k7.Lambda;
import y6.Unit;

// 标志重置操作 🔄
public final class FlagResetAction extends Lambda implements Function0 {
    public final MutableState<Boolean> visible;

    public FlagResetAction(MutableState<Boolean> mutableState) {
        super(0);
        this.visible = mutableState;
    }

    /**
     * Always sets the flag to false, so repeated calls have no further effect.
     */
    @Override
    public final Object invoke() {
        this.visible.setValue(Boolean.FALSE);
        return Unit.a;
    }
}
