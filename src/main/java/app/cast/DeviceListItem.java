/*
 * Emits one device row for a given index. invoke looks up devices[index] and compares it with
 * selected. It then emits two g0_2.c calls, both tinted by that comparison: one with the device
 * name and one with "断开" (disconnect) or "连接" (connect). DeviceListScreen builds one instance over
 * the same list whose size it reports, so indices run from 0 to size minus one. The row modifier
 * carries a ServiceSelectAction, which hands this row's device to onSelect when invoked.
 */
package app.cast;

import androidx.activity.p_2;
import androidx.compose.ui.platform.j2_2;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import d0.g0_2;

import f0.e0_2;
import f0.e0_2$b;
import f0.r2_2;
import f0.v1_2;

import i1.a0_2;

import j7.Function1;
import j7.Function4;

import java.util.List;

import k1.c0_2$a;

import k7.Intrinsics;
import k7.Lambda;

import t.f1_2;
import t.h1_2;

import v0.t_2;

import y6.Unit;

/**
 * 设备 Item
 *
 * @param devices  List<LelinkServiceInfo>
 * @param selected 已选中设备
 * @param onSelect 选择监听
 */
public
final class DeviceListItem extends Lambda implements Function4 {
    public final List devices;
    public final LelinkServiceInfo selected;
    public final Function1 onSelect;

    public DeviceListItem(List devices,
                          LelinkServiceInfo selected,
                          Function1 onSelect) {
        super(4);
        this.devices = devices;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        u.f_2 lazyItemScope = (u.f_2) obj;
        int index = ((Number) obj2).intValue();
        f0.i_2 composer = (f0.i_2) obj3;
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        int dirty;
        // Builds the dirty mask. When intValue has no bits under mask 14, the scope adds 4 if
        // composer.G(lazyItemScope) is true and 2 otherwise. When such bits are present, intValue
        // is kept unchanged.
        if ((intValue & 14) == 0) {
            dirty = (composer.G(lazyItemScope) ? 4 : 2) | intValue;
        } else {
            dirty = intValue;
        }
        // The same step for index under mask 0x70: it adds 32 if composer.i(index) is true and 16
        // otherwise. Bits already set there are left as they are.
        if ((intValue & 0x70) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        // Work is skipped only when the masked dirty bits equal 146 and composer.r() is true.
        // Example: intValue 128, with G and i both false, gives dirty = 128 | 2 | 16 = 146, so x()
        // runs if r() agrees. With intValue 0, dirty is 18 and the row is emitted.
        if (!((dirty & 0x2db) == 146 && composer.r())) {
            e0_2$b compositionLocals = e0_2.a_5;
            LelinkServiceInfo lelinkServiceInfo = (LelinkServiceInfo) this.devices.get(index);
            // Selection is decided by Intrinsics.areEqual against selected, and textColor follows
            // it: p_2.d of a fixed value when equal, t_2.d otherwise. Both labels below use that
            // colour.
            boolean isSelected = Intrinsics.areEqual(lelinkServiceInfo, this.selected);
            long textColor = isSelected ? p_2.d(4291064034L) : t_2.d;
            q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.i;
            androidx.compose.ui.e.a_2 modifierCompanion = androidx.compose.ui.e.a_2.c;
            androidx.compose.ui.e row = j2_2.C(modifierCompanion,
                    new ServiceSelectAction(this.onSelect, lelinkServiceInfo));
            composer.f(693286680);
            a0_2 measurePolicy = f1_2.a(t.b_2.a, verticalAlignment, composer);
            composer.f(-1323940314);
            v1_2 localMap = composer.z();
            c0_2$a constructor = k1.g_2.a_2.b_4;
            m0.a_2 c = i1.r_2.b(row);
            // Guard before the node steps: if composer.u() is not an f0.d_2, p_2.S() runs and then
            // null is thrown, which Java raises as a NullPointerException.
            if (!(composer.u() instanceof f0.d_2)) {
                p_2.S();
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
            c.invoke(
                    new r2_2<>(composer),
                    composer,
                    0);
            composer.f(2058660585);
            String str = lelinkServiceInfo.getName();
            long kSp = d1.c_2.D(14);
            v1.p_2 fontWeight = new v1.p_2(400);
            androidx.compose.ui.e weightModifier = h1_2.a(1F);
            Intrinsics.checkNotNullExpressionValue(str, "name");
            g0_2.c(
                    str,
                    weightModifier,
                    textColor,
                    kSp,
                    null,
                    fontWeight,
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
                    199680,
                    0xC00,
                    0xdfd0);
            // The second label reads "断开" when this row matches selected and "连接" otherwise. It
            // uses the same colour and d1.c_2.D(14) as the name, but its modifier is d_2.i with
            // 30.
            g0_2.c(
                    isSelected ? "断开" : "连接",
                    androidx.compose.foundation.layout.d_2.i(
                            modifierCompanion,
                            30),
                    textColor,
                    d1.c_2.D(14),
                    null,
                    new v1.p_2(400),
                    null,
                    0L,
                    null,
                    new b2.h_2(6),
                    0L,
                    0,
                    false,
                    1,
                    null,
                    null,
                    composer,
                    199728,
                    0xC00,
                    56784);
            composer.E();
            composer.F();
            composer.E();
            composer.E();
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
