/*
 * Button opens composerImpl with composer.p(...) and hands b0_2.a four things: a modifier that
 * runs onClick, the shape y.f_2.a(5), a fixed colour, and ScanCastEntryHolder.scanCastLambda as
 * content. A remembered ClickListener keeps one wrapper while onClick is unchanged. An UpdateScope
 * lets the composer call Button again with the same arguments.
 */
package app.cast;

import androidx.activity.p_2;
import androidx.compose.ui.platform.j2_2;

import d0.b0_2;

import f0.d2_2;
import f0.e0_2;
import f0.e0_2$b;

import j7.Function0;
import j7.Function2;

import k7.Intrinsics;
import k7.Lambda;

import y6.Unit;

public
final class ProjectionButton {

    public static final void Button(Function0<Unit> onClick, f0.i_2 composer, int changed) {
        int i;
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        f0.j_2 composerImpl = composer.p(-1797723193);
        // If changed has no bits under 0xe, the onClick bits come from composerImpl.l(onClick): 4
        // when it returns true, 2 when it returns false.
        if ((changed & 0xe) == 0) {
            i = (composerImpl.l(onClick) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // Drawing is skipped only when i & 0xb equals 2 and r() is true. For example, changed 0
        // with l() false gives i = 2, so x() runs if r() agrees; changed 4 gives 0 and the button
        // is built.
        if ((i & 0xb) != 2 || !composerImpl.r()) {
            e0_2$b compositionLocals = e0_2.a_5;
            long color = p_2.d(4280360997L);
            y.e shape = y.f_2.a(5);
            androidx.compose.ui.e clickModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.ui.e.a_2.c);
            composerImpl.f(1157296644);
            boolean clickChanged = composerImpl.G(onClick);
            Object rememberedValue = composerImpl.e0();
            // A new ClickListener is stored with N0 when G reports that onClick changed, or when
            // e0() returns the f0.i_2.a_2.a marker. Otherwise the stored listener is reused; the
            // lookup sits between f(1157296644) and U(false).
            if (clickChanged || rememberedValue == f0.i_2.a_2.a) {
                class ClickListener extends Lambda
                        implements Function0 {
                    @Override
                    public final Object invoke() {
                        onClick.invoke();
                        return Unit.INSTANCE;
                    }

                    public ClickListener() {
                        super(0);
                    }
                }
                rememberedValue = new ClickListener();
                composerImpl.N0(rememberedValue);
            }
            composerImpl.U(false);
            b0_2.a(
                    j2_2.C(
                            clickModifier,
                            (Function0) rememberedValue),
                    shape,
                    color,
                    0L,
                    0f,
                    0f,
                    ScanCastEntryHolder.scanCastLambda,
                    composerImpl,
                    12583296,
                    0x78);
        } else {
            composerImpl.x();
        }
        // When X() returns a scope, its d field gets an UpdateScope that re-calls Button with the
        // captured onClick and p_2.m0(changed | 1). A null scope means nothing is registered.
        d2_2 scope = composerImpl.X();
        if (scope != null) {
            class UpdateScope extends Lambda
                    implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    f0.i_2 composer3 = (f0.i_2) obj;
                    ((Number) obj2).intValue();
                    Button(onClick, composer3, p_2.m0(changed | 1));
                    return Unit.INSTANCE;
                }

                UpdateScope() {
                    super(2);
                }
            }
            scope.d = new UpdateScope();
        }
    }
}
