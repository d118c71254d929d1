/*
 * A one-argument function whose invoke ignores its argument and always returns null; INSTANCE is
 * the shared copy.
 */
package app.cast;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public
final class NullItemKey extends Lambda implements Function1 {
    public static final NullItemKey INSTANCE = new NullItemKey();

    public NullItemKey() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return null;
    }
}
