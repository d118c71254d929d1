/*
 * Content lambda for the "搜索中..." (searching) line that DeviceListScreen adds after the devices.
 * invoke checks its scope as $this$item, then either calls composer.x() or passes the text to
 * g0_2.c. The call uses Palette.hintText, d1.c_2.D(12), p_2(400) and b2.h_2(3). SearchingHolder
 * wraps INSTANCE.
 */
package app.cast;

import d0.g0_2;

import f0.e0_2;
import f0.e0_2$b;

import j7.Function3;

import k7.Intrinsics;
import k7.Lambda;

import m6.Palette;

import v1.p_2;

import y6.Unit;

public final class SearchingItem extends Lambda implements Function3 {

    public static final SearchingItem INSTANCE = new SearchingItem();

    public SearchingItem() {
        super(3);
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        int intValue = ((Number) o3).intValue();
        u.f_2 lazyItemScope = (u.f_2) o1;
        f0.i_2 composer = (f0.i_2) o2;

        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Emitted unless intValue & 81 equals 16 and composer.r() is true, the same test the cast
        // buttons use.
        if ((intValue & 81) != 16 || !composer.r()) {
            e0_2$b compositionLocals = e0_2.a_5;
            long a = d1.c_2.D(12);
            long color = Palette.hintText;
            p_2 fontWeight2 = new p_2(400);
            b2.h_2 textAlign = new b2.h_2(3);
            g0_2.c("搜索中...",
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.ui.e.a_2.c),
                    color,
                    a,
                    null,
                    fontWeight2,
                    null,
                    0L,
                    null,
                    textAlign,
                    0L,
                    2,
                    false,
                    1,
                    null,
                    null,
                    composer,
                    200118,
                    0xC30,
                    0xd5d0);
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
