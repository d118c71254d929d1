/*
 * Renders one play option as a clickable box whose background, border and text color depend on
 * selected, and reports a tap by passing the option to onClick. The changed and defaults bitmasks
 * are first merged into flags, three bits per argument from bit 1 onward, and these flags decide
 * whether the body runs or the else branch is taken. The click action is kept across calls and
 * rebuilt only when invalid. A restart scope from X() receives an updater that repeats the call
 * with the resolved modifier and selected value.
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

import model.PlayOption;

import q.q_2;

import theme.Palette;

public final class VideoItemKt {
    public static final void VideoItem(final PlayOption data, androidx.compose.ui.e modifier, boolean selected,
            final j7.l_2<? super PlayOption, y6.k_2> onClick, f0.i_2 composer, final int changed,
            final int defaults) {
        int flags = changed;
        k7.k_2.f(data, "data");
        k7.k_2.f(onClick, "onClick");
        f0.j_2 restartComposer = composer.p(410444253);
        // Compare each argument with the previous composition unless it uses its default value
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 14) == 0) {
            flags = (restartComposer.G(data) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.e currentModifier;
        if (modifierDefault != 0) {
            flags |= 48;
            currentModifier = modifier;
        } else if ((changed & 112) == 0) {
            currentModifier = modifier;
            flags |= restartComposer.G(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int selectedDefault = defaults & 4;
        if (selectedDefault != 0) {
            flags |= 384;
        } else if ((changed & 896) == 0) {
            flags |= restartComposer.d(selected) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            flags |= 3072;
        } else if ((changed & 7168) == 0) {
            flags |= restartComposer.l(onClick) ? 2048 : 1024;
        }
        // Mask 5851 covers bits 0, 1, 3, 4, 6, 7, 9, 10 and 12. It equals 1170 only when the four
        // slots read 2, 16, 128 and 1024 after masking, with bits 0 and 12 clear, and only then is
        // composer.r() consulted for skipping.
        if ((flags & 5851) != 1170 || !restartComposer.r()) {
            androidx.compose.ui.e emptyModifier = androidx.compose.ui.e.a_2.c;
            // Defaults are applied only here: a defaulted modifier becomes the empty modifier and
            // a defaulted selected becomes false. In the else branch the passed values stay as
            // they are and reach the updater unchanged.
            if (modifierDefault != 0) {
                currentModifier = emptyModifier;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            e0_2$b traceMarker = e0_2.a_5;
            q0.b_2 contentAlignment = q0.a_2.a_3.c;
            // Selected items use Palette.selectedBackground and others use Palette.itemBackground;
            // both are clipped to a rounded shape of radius 5.
            androidx.compose.ui.e background = d1.c_2.p(currentModifier,
                    selected ? Palette.selectedBackground : Palette.itemBackground);
            float cornerRadius = 5;
            androidx.compose.ui.e clipped = p_2.A(background, y.f_2.a(cornerRadius));
            // The click action is remembered and only recreated when the callback or the data changes
            restartComposer.f(511388516);
            boolean invalid = restartComposer.G(onClick) | restartComposer.G(data);
            Object clickAction = restartComposer.e0();
            // A new VideoItemClickAction is built when invalid is true or when e0() returned
            // f0.i_2.a_2.a; otherwise the object returned by e0() is reused.
            if (invalid || clickAction == f0.i_2.a_2.a) {
                final class VideoItemClickAction extends k7.l_2 implements j7.a_2 {
                    public VideoItemClickAction() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        // Invoking the action calls onClick with the data captured when the action
                        // was built.
                        j7.l_2 callback = onClick;
                        PlayOption option = data;
                        y6.k_2 unit = y6.k_2.a;
                        callback.l(option);
                        return unit;
                    }
                }
                clickAction = new VideoItemClickAction();
                restartComposer.N0(clickAction);
            }
            restartComposer.U(false);
            androidx.compose.ui.e clickable = j2_2.C(clipped, (j7.a_2) clickAction);
            // Only selected items get a 0.5-wide Palette.highlight border, using the same radius-5
            // shape as the clip.
            androidx.compose.ui.e bordered = selected
                    ? q_2.a(clickable, (float) 0.5, Palette.highlight, y.f_2.a(cornerRadius))
                    : clickable;
            restartComposer.f(733328855);
            a0_2 measurePolicy = t.e.c(contentAlignment, false, restartComposer);
            restartComposer.f(-1323940314);
            v1_2 localMap = restartComposer.P();
            k1.g_2.P.getClass();
            c0_2$a nodeFactory = k1.g_2.a_2.b_4;
            m0.a_2 content = r_2.b(bordered);
            if (!(restartComposer.a instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            restartComposer.q();
            if (restartComposer.M) {
                restartComposer.c(nodeFactory);
            } else {
                restartComposer.A();
            }
            b8.f_2.G(restartComposer, measurePolicy, k1.g_2.a_2.f_4);
            com.hpplay.component.protocol.a_2.c(0, content,
                    h0_2.c(restartComposer, localMap, k1.g_2.a_2.e_3, restartComposer), restartComposer, 2058660585);
            String label = data.name;
            // Selected text turns Palette.highlight to match the border, otherwise
            // Palette.itemText; in both cases it uses size 16, letter spacing 0.5 and line height
            // 15.
            long textColor = selected ? Palette.highlight : Palette.itemText;
            long fontSize = d1.c_2.D(16);
            long letterSpacing = d1.c_2.C(0.5);
            long lineHeight = d1.c_2.D(15);
            v1.p_2 fontWeight = new v1.p_2(400);
            g0_2.c(label, androidx.compose.foundation.layout.c_2.e(emptyModifier, 12, 8), textColor, fontSize, null,
                    fontWeight, null, letterSpacing, null, new b2.h_2(3), lineHeight, 0, false, 1, null, null,
                    restartComposer, 12782592, 3078, 55632);
            a0.c_2.e(restartComposer, false, true, false, false);
        } else {
            restartComposer.x();
        }
        d2_2 scope = restartComposer.X();
        if (scope != null) {
            // The updater captures the resolved modifier and selected value, and passes defaults
            // plus changed with bit 0 set, so the next call rebuilds the same flags.
            final androidx.compose.ui.e scopeModifier = currentModifier;
            final boolean scopeSelected = selected;
            // Recomposes this item with the same arguments when its scope is invalidated
            final class VideoItemUpdater extends k7.l_2 implements j7.p_2 {
                public VideoItemUpdater() {
                    super(2);
                }

                @Override
                public final Object G0(Object composerArg, Object changedArg) {
                    f0.i_2 nextComposer = (f0.i_2) composerArg;
                    ((Number) changedArg).intValue();
                    VideoItemKt.VideoItem(data, scopeModifier, scopeSelected, onClick, nextComposer,
                            p_2.m0(changed | 1), defaults);
                    return y6.k_2.a;
                }
            }
            scope.d = new VideoItemUpdater();
        }
    }
}
