package app.ui2;

/**
 * A one-argument function that always returns null, shared through instance.
 */
public final class NullLambda extends k7.l_2 implements j7.l_2 {

    public static final NullLambda instance = new NullLambda();

    public NullLambda() {
        super(1);
    }

    @Override
    public final Object l(Object o) {
        return null;
    }

}
