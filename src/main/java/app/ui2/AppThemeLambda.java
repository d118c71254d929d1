package app.ui2;

import app.theme.ThemeKt;

public final class AppThemeLambda extends k7.l_2 implements j7.p_2 {

    public static final AppThemeLambda instance = new AppThemeLambda();

    @Override
    public final Object G0(Object obj, Object obj2) {
        f0.i_2 composer = (f0.i_2) obj;
        // Renders AppTheme with both flags false, wrapping navHostContent, unless the masked flags
        // equal 2 and composer.r() is true.
        if (((((Number) obj2).intValue() & 11) != 2 || !composer.r())) {
            ThemeKt.AppTheme(false, false, AppComposables.navHostContent, composer, 384, 3);
        } else {
            composer.x();
        }
        return y6.k_2.a;
    }

    public AppThemeLambda() {
        super(2);
    }

}
