/*
 * Content lambda for the "扫一扫投屏" (scan to cast) entry. invoke takes a composer and a flags int and
 * either calls composer.x() or builds one f1_2.a layout. The layout's modifier is d_2.e(…, 50),
 * padded by Dimens. Inside it go the ic_scan drawable sized by iconSize, a d1.c_2.h call with
 * d_2.i(…, 10), and the label. ScanCastEntryHolder wraps INSTANCE for ProjectionButton's content.
 */
package app.cast;

import d0.g0_2;

import f0.e0_2;
import f0.e0_2$b;
import f0.r2_2;
import f0.v1_2;

import i1.a0_2;
import i1.r_2;

import j7.Function2;

import k1.c0_2$a;

import k7.Lambda;

import q.t0_2;

import t.f1_2;

import u6.Dimens;

import v0.t_2;

import y6.Unit;

/**
 * 扫一扫入口
 */
public
final class ScanCastEntry extends Lambda implements Function2 {
    public static final ScanCastEntry INSTANCE = new ScanCastEntry();

    public ScanCastEntry() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        f0.i_2 composer = (f0.i_2) obj;
        // Skips only when the flags & 0x0B equal 2 and r() is true; flags 3 give 3 & 0x0B = 3, so
        // the entry is built.
        if ((((Number) obj2).intValue() & 0x0B) == 2 && composer.r()) {
            composer.x();
        } else {
            e0_2$b compositionLocals = e0_2.a_5;
            q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.i;
            androidx.compose.ui.e.a_2 modifierCompanion = androidx.compose.ui.e.a_2.c;
            androidx.compose.ui.e modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 50),
                    Dimens.horizontalPadding,
                    Dimens.verticalPadding);
            composer.f(693286680);
            a0_2 measurePolicy = f1_2.a(t.b_2.a, verticalAlignment, composer);
            composer.f(-1323940314);
            v1_2 localMap = composer.z();
            c0_2$a constructor = k1.g_2.a_2.b_4;
            m0.a_2 measure = r_2.b(modifier);
            // If composer.u() is not an f0.d_2, p_2.S() runs and null is thrown, raising a
            // NullPointerException before any node step.
            if (!(composer.u() instanceof f0.d_2)) {
                androidx.activity.p_2.S();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.c(constructor);
            } else {
                composer.A();
            }
            b8.f_2.G(composer, measurePolicy, k1.g_2.a_2.f_4);
            b8.f_2.G(composer, localMap, k1.g_2.a_2.e_3);
            // measure is the content lambda from r_2.b(modifier). It is invoked with a fresh r2_2
            // over the composer before the icon, the d1.c_2.h call and the label are emitted.
            measure.invoke(new r2_2<>(composer),
                    composer,
                    0);
            composer.f(2058660585);
            // One value drives both d_2.i and d_2.e on the icon modifier, so changing it changes
            // both calls together.
            float iconSize = 16;
            t0_2.a(
                    // 扫码图标
                    n1.d_2.a(com.live.qiusuba.R.drawable.ic_scan, composer),
                    null,
                    androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.layout.d_2.i(modifierCompanion, iconSize),
                            iconSize),
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    0x01b8,
                    0x78);
            d1.c_2.h(
                    androidx.compose.foundation.layout.d_2.i(modifierCompanion, 10),
                    composer,
                    6);
            g0_2.c(
                    "扫一扫投屏",
                    null,
                    t_2.d,
                    d1.c_2.D(14),
                    null,
                    new v1.p_2(400),
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    null,
                    null,
                    composer,
                    200070,
                    0xC00,
                    0xDFD2);
            // Closing calls; the icon, the d1.c_2.h call and the label must all stay before them.
            composer.E();
            composer.F();
            composer.E();
            composer.E();
        }
        return Unit.INSTANCE;
    }

}
