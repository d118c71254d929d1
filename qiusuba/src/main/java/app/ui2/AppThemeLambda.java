package app.ui2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import theme.Theme;

public final class AppThemeLambda extends Lambda implements Function2 {

    public static final AppThemeLambda instance = new AppThemeLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Renders AppTheme with both flags false, wrapping navHostContent, unless the masked flags
        // equal 2 and composer.getSkipping() is true.
        if (((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping())) {
            Theme.AppTheme(false, false, (Function2) AppComposables.navHostContent, composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public AppThemeLambda() {
        super(2);
    }

}
