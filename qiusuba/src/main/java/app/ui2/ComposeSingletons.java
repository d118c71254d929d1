/*
 * Holds one shared composable lambda for a lazy grid item that draws only the loading text.
 */
package app.ui2;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.live.qiusuba.CategoryGridItemsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeSingletons {
    /**
     * Built once at class load with the fixed key 128670910, sharing the loading text (LoadingTextLambda).
     */
    public static final ComposableLambda loadingIndicatorContent = ComposableLambdaKt.composableLambdaInstance(128670910, false,
            (Function3<LazyGridItemScope, Composer, Integer, Unit>) (item, composer, changed) -> {
                // The item scope and the incoming changed flags are ignored, so LoadingText always
                // gets 0 as its changed flags.
                CategoryGridItemsKt.LoadingText(composer, 0);
                // Unit is the result type that Function3 requires here.
                return Unit.INSTANCE;
            });
}
