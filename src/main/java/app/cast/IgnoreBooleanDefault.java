/*
 * Another no-op Boolean callback that ignores its argument and returns Unit. ExitPrompt uses its
 * INSTANCE when the caller omits onResult.
 */
package app.cast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanDefault extends Lambda implements Function1<Boolean, Unit> {
    public static final IgnoreBooleanDefault INSTANCE = new IgnoreBooleanDefault();

    public IgnoreBooleanDefault() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean value) {
        return Unit.INSTANCE;
    }
}
