/*
 * A no-op Boolean callback: invoke ignores its argument and returns Unit, and ExitDialog
 * substitutes the shared INSTANCE when onResult is omitted.
 */
package app.cast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBoolean extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final IgnoreBoolean INSTANCE = new IgnoreBoolean();

    public IgnoreBoolean() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean value) {
        return Unit.INSTANCE;
    }
}
