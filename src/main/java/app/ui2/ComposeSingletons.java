package app.ui2;

public final class ComposeSingletons {
    /**
     * Built once at class load with the fixed key 128670910, sharing LoadingTextLambda.instance.
     */
    public static final m0.a_2 loadingIndicatorContent = m0.b_2.c(128670910, LoadingTextLambda.instance, false);
}
