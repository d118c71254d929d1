/*
 * Three-argument item content that emits a fixed text, coloured Palette.textSecondary, through
 * g0_2.c.
 */
package app.ui2;

import app.theme.Palette;

import d0.g0_2;

import v.f0_2;

public final class LoadingTextLambda extends k7.l_2 implements j7.q_2 {

    public static final LoadingTextLambda instance = new LoadingTextLambda();

    @Override
    public final Object O(Object obj, Object obj2, Object obj3) {
        f0_2 item = (f0_2) obj;
        f0.i_2 composer = (f0.i_2) obj2;
        int changed = ((Number) obj3).intValue();
        k7.k_2.f(item, "$this$item");
        // Renders unless changed & 81 equals 16 and composer.r() is true. For example, 16 with r()
        // true goes to composer.x(), while 17 (17 & 81 = 17) always renders.
        if (((changed & 81) != 16 || !composer.r())) {
            long textSize = d1.c_2.D(12);
            long textColor = Palette.textSecondary;

            g0_2.c("加载中...", androidx.compose.foundation.layout.d_2.d(androidx.compose.ui.e.a_2.c), textColor, textSize, null, new v1.p_2(400), null, 0L, null, new b2.h_2(3), 0L, 2, false, 1, null, null, composer, 200118, 3120, 54736);
        } else {
            composer.x();
        }
        return y6.k_2.a;
    }

    public LoadingTextLambda() {
        super(3);
    }

}
