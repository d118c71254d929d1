/*
 * Adapts a one-argument Boolean callback into a no-argument Kotlin function, so it can be passed
 * where a Function0 is expected.
 */
package app.cast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Cancel-button action: it always reports false to the wrapped callback, mirroring
 * GrantedCallback.
 */
public final class DeniedCallback extends Lambda<Unit> implements Function0<Unit> {

    public final Function1<Boolean, Unit> callback;

    public DeniedCallback(Function1<? super Boolean, Unit> callback) {
        // Passing 0 declares the lambda's arity as zero, matching Function0.
        super(0);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public Unit invoke() {
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
