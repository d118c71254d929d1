/*
 * Wraps a ConnectCheckAction as a no-argument function; invoke runs the stored action once and
 * returns Unit.
 */
package com.live.qiusuba;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// 执行传入的操作 ▶️
public final class ActionRunner extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public ActionRunner(ConnectCheckAction action) {
        // Arity 0 matches invoke taking no arguments.
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
