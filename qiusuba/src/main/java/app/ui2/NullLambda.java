/*
 * A one-argument function singleton whose invoke ignores its argument and always returns null.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullLambda extends Lambda implements Function1 {

    public static final NullLambda instance = new NullLambda();

    public NullLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return null;
    }

}
