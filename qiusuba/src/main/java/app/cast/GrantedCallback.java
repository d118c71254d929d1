/*
 * Turns a one-argument Boolean callback into a no-argument function that reports true; ExitPrompt
 * uses it as the action of its first row button.
 */
package app.cast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GrantedCallback extends Lambda<Unit> implements Function0<Unit> {

    public final Function1<Boolean, Unit> callback;

    public GrantedCallback(Function1<? super Boolean, Unit> callback) {
        // super(0) records arity zero, matching Function0.
        super(0);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public Unit invoke() {
        // The value is always true, and whatever callback returns is discarded in favour of Unit.
        this.callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
