/*
 * Content lambda for the "取消投屏" (cancel casting) label. invoke takes a scope, checked under the
 * name $this$TextButton, plus a composer and an int of flags. It either passes the label with
 * t_2.b and p_2.g to g0_2.c or calls composer.x(). CastButtonsHolder wraps the shared INSTANCE.
 */
package app.cast;

import d0.g0_2;

import f0.e0_2;
import f0.e0_2$b;

import j7.Function3;

import k7.Intrinsics;
import k7.Lambda;

import t.h1_2;

import v0.t_2;

import v1.p_2;

import y6.Unit;

public final class CancelCastButton extends Lambda implements Function3 {

    public static final CancelCastButton INSTANCE = new CancelCastButton();

    public CancelCastButton() {
        super(3);
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        h1_2 scope = (h1_2) o1;
        f0.i_2 composer = (f0.i_2) o2;
        int intValue = ((Number) o3).intValue();

        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // The label is emitted unless both hold: the flag bits under 0x51 equal exactly 16, and
        // composer.r() returns true. For example, intValue 16 with r() true takes the else branch,
        // while intValue 17 gives 17 & 0x51 = 17, so the label is emitted.
        if ((intValue & 0x51) != 16 || !composer.r()) {
            e0_2$b compositionLocals = e0_2.a_5;
            g0_2.c("取消投屏",
                    androidx.compose.foundation.layout.c_2.h(androidx.compose.ui.e.a_2.c, 0f, 5, 0f, 5, 5),
                    t_2.b,
                    0L,
                    null,
                    p_2.g,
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
                    0x301b6,
                    0,
                    0xffd8);
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
