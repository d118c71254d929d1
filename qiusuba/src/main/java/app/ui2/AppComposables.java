/*
 * Holds two composable lambda singletons: appContent wraps AppThemeLambda, which renders AppTheme
 * around navHostContent, the wrapper of NavHostLambda.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AppComposables {
    public static final ComposableLambda navHostContent = ComposableLambdaKt.composableLambdaInstance(1394157951, false, NavHostLambda.instance);

    public static final ComposableLambda appContent = ComposableLambdaKt.composableLambdaInstance(-344292039, false, AppThemeLambda.instance);

}
