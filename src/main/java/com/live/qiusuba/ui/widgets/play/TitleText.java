/*
 * Draws the stored title as weight-400, size-12 text in one fixed color over a two-color diagonal
 * gradient, unless the incoming flags and the composer send the call to the else branch.
 */
package com.live.qiusuba.ui.widgets.play;

import d0.g0_2;

import f0.e0_2;
import f0.e0_2$b;

import j7.p_2;

import v0.t_2;
import v0.z_2;

public final class TitleText extends k7.l_2 implements p_2 {
    public final String title;
    public final int changedFlags;

    public TitleText(String title, int changedFlags) {
        super(2);
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object G0(Object composerArg, Object changedArg) {
        f0.i_2 composer = (f0.i_2) composerArg;
        // Mask 11 keeps bits 0, 1 and 3, so drawing can be skipped only when those bits equal
        // exactly 2 and composer.r() is also true; a changed value of 6 may skip, while 3 or 10
        // always draws.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.r()) {
            e0_2$b traceMarker = e0_2.a_5;
            long fontSize = d1.c_2.D(12);
            long textColor = androidx.activity.p_2.d(4288844755L);
            v1.p_2 fontWeight = new v1.p_2(400);
            androidx.compose.ui.e.a_2 emptyModifier = androidx.compose.ui.e.a_2.c;
            // Two-color diagonal gradient behind the text
            t_2[] gradientColors = {new t_2(androidx.activity.p_2.c(872124922)),
                    new t_2(androidx.activity.p_2.c(863852790))};
            androidx.compose.ui.e gradientModifier = androidx.compose.foundation.layout.c_2.e(b8.f_2.k(
                    d1.c_2.n(emptyModifier, new z_2(c2.i_2.N(gradientColors), null, u0.c_2.b,
                            a0.a_2.d(1.0F, 1.0F), 0)), 1.0F), 16, 5);
            int flags = this.changedFlags;
            // Only the title's slot of the stored flags (flags & 14) is forwarded, merged with the
            // fixed 200064 used for the other arguments.
            g0_2.c(title, gradientModifier, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false,
                    0, null, null, composer, (flags & 14) | 200064, 0, 65488);
        } else {
            composer.x();
        }
        return y6.k_2.a;
    }
}
