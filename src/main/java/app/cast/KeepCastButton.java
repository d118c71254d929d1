/*
 * Content lambda for the "保持投屏" (keep casting) label, the counterpart of CancelCastButton. invoke
 * takes a scope, checked as $this$TextButton, plus a composer and an int of flags. It either
 * passes the label with Palette.primaryText and p_2.f to g0_2.c or calls composer.x().
 * CastButtonsHolder wraps INSTANCE.
 */
package app.cast;

import d0.g0_2;

import f0.e0_2;
import f0.e0_2$b;

import j7.Function3;

import k7.Intrinsics;
import k7.Lambda;

import m6.Palette;

import t.h1_2;

import v1.p_2;

import y6.Unit;

public final class KeepCastButton extends Lambda implements Function3 {
    public static final KeepCastButton INSTANCE = new KeepCastButton();

    public KeepCastButton() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        h1_2 scope = (h1_2) obj;
        f0.i_2 composer = (f0.i_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // This is the same test as in CancelCastButton, with 0x51 written as decimal 81. Content
        // is skipped only when intValue & 81 equals 16 and composer.r() is true; intValue 17 gives
        // 17, so the label is emitted.
        if (!((intValue & 81) == 16 && composer.r())) {
            e0_2$b compositionLocals = e0_2.a_5;
            g0_2.c("\u4fdd\u6301\u6295\u5c4f",  // "保持投屏"
                    androidx.compose.foundation.layout.c_2.h(androidx.compose.ui.e.a_2.c, 0f, 5, 0f, 5, 5),
                    Palette.primaryText,
                    0L,
                    null,
                    p_2.f,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    197046,
                    0,
                    65496);
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
