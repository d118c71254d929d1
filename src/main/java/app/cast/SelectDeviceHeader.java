/*
 * Builds the device-selection header as one outer f1_2.a layout with three sections from left to
 * right. The back section holds the ic_arrow_white drawable and its modifier runs onBack; the
 * title section shows "选择设备" (select device); the end section adds no children. The sections get
 * h1_2.a values of 1, 8 and 1. Each node block repeats the same steps: an f(…) call, a measure
 * policy, P() for the local map, r_2.b for the content lambda, the applier guard, then
 * c(constructor) or A() depending on M.
 */
package app.cast;

import androidx.activity.p_2;
import androidx.compose.ui.platform.j2_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.i0_2;

import d0.g0_2;

import f0.d2_2;
import f0.e0_2;
import f0.e0_2$b;
import f0.v1_2;

import i1.a0_2;
import i1.r_2;

import j7.Function0;
import j7.Function2;

import k1.c0_2$a;
import k1.g_2$a_2$c;
import k1.g_2$a_2$e;

import k7.Intrinsics;
import k7.Lambda;

import q.t0_2;

import t.b_2$i;
import t.f1_2;
import t.h1_2;

import v0.t_2;

import y6.Unit;

public
final class SelectDeviceHeader {

    /**
     * 选择设备页 Header
     *
     * @param onBack 返回回调
     */
    public static final void Header(Function0<Unit> onBack, f0.i_2 composer, int changed) {
        int i;
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        f0.j_2 composerImpl = composer.p(852223175);
        // If changed has no bits under 0xe, the onBack bits are 4 when composerImpl.l(onBack) is
        // true and 2 otherwise; bits already given are kept.
        if ((changed & 0xe) == 0) {
            i = (composerImpl.l(onBack) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // Skipped only when i & 0xb is 2 and r() is true. Changed 0 with l() false gives i = 2, so
        // x() runs if r() agrees; changed 4 gives 4 & 0xb = 0, so the header is built.
        if ((i & 0xb) != 2 || !composerImpl.r()) {
            e0_2$b compositionLocals = e0_2.a_5;
            q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.i;
            androidx.compose.ui.e.a_2 modifierCompanion = androidx.compose.ui.e.a_2.c;
            androidx.compose.ui.e modifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion);
            composerImpl.f(693286680);
            b_2$i rowArrangement = t.b_2.a;
            a0_2 measurePolicy = f1_2.a(rowArrangement, verticalAlignment, composerImpl);
            composerImpl.f(-1323940314);
            v1_2 localMap = composerImpl.P();
            // constructor, like setMeasurePolicy and setLocalMap below, is read once and reused by
            // all five node blocks. Each block still takes its own P() map.
            c0_2$a constructor = k1.g_2.a_2.b_4;
            m0.a_2 c = r_2.b(modifier);
            // applier is read once from composerImpl.a and checked before every node block.
            // Because it is declared as f0.d_2, the instanceof test fails only when it is null;
            // then p_2.S() runs and null is thrown.
            f0.d_2 applier = composerImpl.a;
            if (!(applier instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composerImpl.q();
            if (composerImpl.M) {
                composerImpl.c(constructor);
            } else {
                composerImpl.A();
            }
            g_2$a_2$c setMeasurePolicy = k1.g_2.a_2.f_4;
            b8.f_2.G(composerImpl, measurePolicy, setMeasurePolicy);
            g_2$a_2$e setLocalMap = k1.g_2.a_2.e_3;
            // The outer content lambda c is handed to com.hpplay.component.protocol.a_2.c with the
            // h0_2.c result and 2058660585. The back and inner title layouts use the same helper
            // with i0_2.i instead.
            com.hpplay.component.protocol.a_2.c(0, c, h0_2.c(composerImpl, localMap, setLocalMap, composerImpl),
                    composerImpl, 2058660585);
            // region 返回按钮
            q0.b_2 sideAlignment = q0.a_2.a_3.b;
            androidx.compose.ui.e interactableModifier = h1_2.a(1.0F);
            composerImpl.f(1157296644);
            // A new BackClick is stored with N0 when G reports that onBack changed, or when e0()
            // returns the f0.i_2.a_2.a marker. Otherwise the stored one is reused, so j2_2.C
            // receives the same wrapper while onBack is unchanged.
            boolean backChanged = composerImpl.G(onBack);
            Object rememberedValue = composerImpl.e0();
            if (backChanged || rememberedValue == f0.i_2.a_2.a) {
                class BackClick extends Lambda
                        implements Function0 {
                    @Override
                    public final Object invoke() {
                        onBack.invoke();
                        return Unit.INSTANCE;
                    }

                    public BackClick() {
                        super(0);
                    }
                }
                rememberedValue = new BackClick();
                composerImpl.N0(rememberedValue);
            }
            composerImpl.U(false);
            androidx.compose.ui.e clickableModifier = j2_2.C(interactableModifier, (Function0) rememberedValue);
            composerImpl.f(733328855);
            // The back section uses a t.e.c layout aligned by sideAlignment, with its own P() map.
            // Its content lambda comes from r_2.b(clickableModifier), so the onBack action sits on
            // this whole section.
            a0_2 measurePolicyBox = t.e.c(sideAlignment, false, composerImpl);
            composerImpl.f(-1323940314);
            v1_2 localMap2 = composerImpl.P();
            m0.a_2 c2 = r_2.b(clickableModifier);
            if (!(applier instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composerImpl.q();
            if (composerImpl.M) {
                composerImpl.c(constructor);
            } else {
                composerImpl.A();
            }
            com.hpplay.component.protocol.a_2.c(0, c2,
                    i0_2.i(composerImpl, measurePolicyBox, setMeasurePolicy, composerImpl, localMap2, setLocalMap,
                            composerImpl),
                    composerImpl, 2058660585);
            y0.c_2 painter = n1.d_2.a(com.live.qiusuba.R.drawable.ic_arrow_white, composerImpl);
            // One value drives both d_2.i and d_2.e on the arrow modifier.
            float iconSize = 25;
            t0_2.a(
                    painter,
                    null,
                    androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.layout.d_2.i(modifierCompanion, iconSize),
                            iconSize),
                    null,
                    null,
                    0.0F,
                    null,
                    composerImpl,
                    0x1b8,
                    0x78);
            // This call sits between the arrow and the title steps, so no title call may move
            // above it.
            a0.c_2.e(composerImpl, false, true, false, false);
            // endregion

            // region 标题
            q0.b_2 titleAlignment = q0.a_2.a_3.c;
            // The title gets 8.0F against 1.0F for each side, and titleAlignment q0.a_2.a_3.c
            // instead of the sides' q0.a_2.a_3.b.
            androidx.compose.ui.e titleModifier = h1_2.a(8.0F);
            composerImpl.f(733328855);
            a0_2 measurePolicyBox2 = t.e.c(titleAlignment, false, composerImpl);
            composerImpl.f(-1323940314);
            v1_2 localMap3 = composerImpl.P();
            m0.a_2 c3 = r_2.b(titleModifier);
            if (!(applier instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composerImpl.q();
            if (composerImpl.M) {
                composerImpl.c(constructor);
            } else {
                composerImpl.A();
            }
            c3.invoke(
                    i0_2.i(composerImpl, measurePolicyBox2, setMeasurePolicy, composerImpl, localMap3, setLocalMap,
                            composerImpl),
                    composerImpl,
                    0);
            composerImpl.f(2058660585);
            // Inside the title layout, a second f1_2.a layout is opened with the same
            // rowArrangement and verticalAlignment as the outer one; it holds only the text.
            composerImpl.f(693286680);
            a0_2 measurePolicyRow = f1_2.a(rowArrangement, verticalAlignment, composerImpl);
            composerImpl.f(-1323940314);
            v1_2 localMap4 = composerImpl.P();
            m0.a_2 c4 = r_2.b(modifierCompanion);
            if (!(applier instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composerImpl.q();
            if (composerImpl.M) {
                composerImpl.c(constructor);
            } else {
                composerImpl.A();
            }
            com.hpplay.component.protocol.a_2.c(0, c4,
                    i0_2.i(composerImpl, measurePolicyRow, setMeasurePolicy, composerImpl, localMap4, setLocalMap,
                            composerImpl),
                    composerImpl, 2058660585);
            float vertical = 2;
            // The text uses t_2.d, d1.c_2.D(18) and v1.p_2.f. In c_2.h, vertical 2 is passed as
            // both the second and fourth arguments, with 3 as the third.
            g0_2.c(
                    "选择设备",
                    androidx.compose.foundation.layout.c_2.h(
                            modifierCompanion,
                            0f,
                            vertical,
                            3,
                            vertical,
                            1),
                    t_2.d,
                    d1.c_2.D(18),
                    null,
                    v1.p_2.f,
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
                    composerImpl,
                    200070,
                    0xC00,
                    0xdfd0);
            // There are two identical calls after the text, as many as the layouts opened in the
            // title section; the end section starts only after both.
            a0.c_2.e(composerImpl, false, true, false, false);
            a0.c_2.e(composerImpl, false, true, false, false);
            // endregion

            // region 右侧占位
            androidx.compose.ui.e endModifier = h1_2.a(1.0F);
            // The end section mirrors the back section's sideAlignment and h1_2.a(1.0F), but its
            // modifier has no action. No children are added between its content call and its
            // closing calls.
            composerImpl.f(733328855);
            a0_2 measurePolicyBox3 = t.e.c(sideAlignment, false, composerImpl);
            composerImpl.f(-1323940314);
            v1_2 localMap5 = composerImpl.P();
            m0.a_2 c5 = r_2.b(endModifier);
            if (!(applier instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composerImpl.q();
            if (composerImpl.M) {
                composerImpl.c(constructor);
            } else {
                composerImpl.A();
            }
            c5.invoke(
                    i0_2.i(composerImpl, measurePolicyBox3, setMeasurePolicy, composerImpl, localMap5, setLocalMap,
                            composerImpl),
                    composerImpl,
                    0);
            composerImpl.f(2058660585);
            composerImpl.U(false);
            // This a0.c_2.e call passes true first, unlike the earlier (false, true, false, false)
            // calls. It and the three U calls after it follow every section, so a new section
            // belongs above this line.
            a0.c_2.e(composerImpl, true, false, false, false);
            // endregion
            composerImpl.U(true);
            composerImpl.U(false);
            composerImpl.U(false);
        } else {
            composerImpl.x();
        }
        // When X() returns a scope, its d field gets an UpdateScope that calls Header again with
        // the captured onBack and p_2.m0(changed | 1). With a null scope, nothing is registered.
        d2_2 scope = composerImpl.X();
        if (scope != null) {
            class UpdateScope extends Lambda
                    implements Function2 {

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    f0.i_2 composer3 = (f0.i_2) obj;
                    ((Number) obj2).intValue();
                    Header(
                            onBack,
                            composer3,
                            p_2.m0(changed | 1));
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
