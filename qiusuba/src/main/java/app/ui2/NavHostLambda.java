package app.ui2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import app.home.NavGraphKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NavHostLambda extends Lambda implements Function2 {

    public static final NavHostLambda instance = new NavHostLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips to composer.skipToGroupEnd() only when the masked flags equal 2 and composer.getSkipping() is true.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Navigator[] navigators = new Navigator[0];
            // rememberNavController: a controller saved and restored with the composition, made
            // from the local Context.
            NavHostController appNavController = NavHostControllerKt.rememberNavController(navigators, composer, 8);
            // The controller built above is the only one handed to AppNavHost.
            NavGraphKt.AppNavHost(appNavController, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), composer, 56, 0);
        }
        return Unit.INSTANCE;
    }

    public NavHostLambda() {
        super(2);
    }

}
