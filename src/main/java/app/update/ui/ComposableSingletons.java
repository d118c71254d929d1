/*
 * Wraps each button-label lambda once in a static field that the screens' buttons reuse.
 */
package app.update.ui;

public final class ComposableSingletons {
    public static final m0.a_2 retryButton = m0.b_2.c(1078146438, RetryButtonLambda.instance, false);
    public static final m0.a_2 installButton = m0.b_2.c(-113787827, InstallButtonLambda.instance, false);
}
