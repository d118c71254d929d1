/*
 * Draws a clickable container holding an icon from iconRes followed by the title text, and calls
 * onClick when it is clicked. The handler wrapping onClick is rebuilt only when onClick changes. A
 * restart lambda repeats the call with the same arguments.
 */
package com.live.qiusuba.ui.widgets.play;

import androidx.activity.p_2;
import androidx.compose.ui.platform.j2_2;
import androidx.fragment.app.h0_2;

import d0.g0_2;

import f0.d2_2;
import f0.e0_2;
import f0.e0_2$b;
import f0.v1_2;

import i1.a0_2;
import i1.r_2;

import k1.c0_2$a;

import q.t0_2;

import theme.Palette;

public final class IconTitleButtonKt {
    public static final void IconTitleButton(final int iconRes, final String title, final j7.a_2<y6.k_2> onClick, f0.i_2 composer, final int changed) {
        int dirty;
        k7.k_2.f(title, "title");
        k7.k_2.f(onClick, "onClick");
        f0.j_2 restartGroup = composer.p(1687962874);
        // The three parameters use the bit groups masked by 14, 112 and 896: iconRes is compared
        // with i, title with G and onClick with l.
        if ((changed & 14) == 0) {
            dirty = (restartGroup.i(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartGroup.G(title) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartGroup.l(onClick) ? 256 : 128;
        }
        // 731 covers bit 0 plus the low and high bit of each group, and 146 is 2 + 16 + 128. So
        // x() replaces the body only when bit 0 is clear, no parameter reported a change and r()
        // returns true.
        if ((dirty & 731) == 146 && restartGroup.r()) {
            restartGroup.x();
        } else {
            e0_2$b compositionLocals = e0_2.a_5;
            q0.b_2.a_2 alignment = q0.a_2.a_3.k;
            androidx.compose.ui.e.a_2 modifier = androidx.compose.ui.e.a_2.c;
            restartGroup.f(1157296644);
            boolean onClickChanged = restartGroup.G(onClick);
            Object clickHandler = restartGroup.e0();
            // Rebuilt and stored again whenever G(onClick) is true, so a new onClick is never
            // shadowed by the old stored handler.
            if (onClickChanged || clickHandler == f0.i_2.a_2.a) {
                clickHandler = new j7.a_2<y6.k_2>() {
                    @Override
                    public final y6.k_2 invoke() {
                        onClick.invoke();
                        return y6.k_2.a;
                    }
                };
                restartGroup.N0(clickHandler);
            }
            restartGroup.U(false);
            androidx.compose.ui.e clickable = j2_2.C(modifier, (j7.a_2) clickHandler);
            restartGroup.f(-483455358);
            a0_2 measurePolicy = t.h_2.a(t.b_2.c, alignment, restartGroup);
            restartGroup.f(-1323940314);
            v1_2 locals = restartGroup.P();
            k1.g_2.P.getClass();
            c0_2$a nodeConstructor = k1.g_2.a_2.b_4;
            m0.a_2 content = r_2.b(clickable);
            // If restartGroup.a is not an f0.d_2, p_2.S() is called, and the throw null after it
            // ends the call.
            if (!(restartGroup.a instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            restartGroup.q();
            if (restartGroup.M) {
                restartGroup.c(nodeConstructor);
            } else {
                restartGroup.A();
            }
            b8.f_2.G(restartGroup, measurePolicy, k1.g_2.a_2.f_4);
            com.hpplay.component.protocol.a_2.c(0, content, h0_2.c(restartGroup, locals, k1.g_2.a_2.e_3, restartGroup), restartGroup, 2058660585);
            t0_2.a(n1.d_2.a(iconRes, restartGroup), null, androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.i(modifier, 20), 19), null, i1.f_2.a_2.e, 0.0f, null, restartGroup, 25016, 104);
            d1.c_2.h(androidx.compose.foundation.layout.d_2.e(modifier, 8), restartGroup, 6);
            // ((dirty >> 3) & 14) moves the title's bits from the 112 group into the 14 group the
            // text call reads for its first argument. A changed title gives 32 >> 3 = 4; an
            // unchanged one gives 16 >> 3 = 2.
            g0_2.c(title, null, Palette.textColor, d1.c_2.D(12), null, new v1.p_2(400), null, 0L, null, null, 0L, 0, false, 0, null, null, restartGroup, ((dirty >> 3) & 14) | 200064, 0, 65490);
            a0.c_2.e(restartGroup, false, true, false, false);
        }
        // The restart lambda passes changed | 1 through p_2.m0 along with the original iconRes,
        // title and onClick.
        d2_2 scope = restartGroup.X();
        if (scope != null) {
            scope.d = new j7.p_2() {
                @Override
                public final Object G0(Object composer2, Object num) {
                    f0.i_2 composer3 = (f0.i_2) composer2;
                    ((Number) num).intValue();
                    IconTitleButtonKt.IconTitleButton(iconRes, title, onClick, composer3, p_2.m0(changed | 1));
                    return y6.k_2.a;
                }
            };
        }
    }
}
