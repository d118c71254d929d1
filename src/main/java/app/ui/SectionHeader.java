/*
 * Renders a section header: a full-width container whose padded row holds an optional icon and a
 * title, plus, when enabled, a clickable "more" link made of a label, a spacer and an arrow
 * drawable. showSectionHeader first folds the `index` flags and the `size` default mask into one
 * `dirty` word, then either bypasses the body or resolves defaults and builds the nested
 * containers. Afterwards it gives the object returned by X() a SectionHeaderRestart that calls
 * showSectionHeader again with the values it ended up with. The link's click goes through a cached
 * SectionHeaderMoreClick, which tolerates a null callback.
 */
package app.ui;

import android.content.Context;

import androidx.activity.p_2;
import androidx.compose.ui.platform.j2_2;
import androidx.compose.ui.platform.u0_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.i0_2;

import com.live.qiusuba.R;

import d0.g0_2;

import dimens.Dimens;

import f0.d2_2;
import f0.e0_2;
import f0.e0_2$b;
import f0.i_2;
import f0.j_2;
import f0.v1_2;

import i1.a0_2;
import i1.r_2;

import k1.c0_2$a;
import k1.g_2$a_2$c;
import k1.g_2$a_2$e;

import k7.l_2;

import q.t0_2;

import t.b_2$i;
import t.f1_2;

import theme.AppColors;

import v0.t_2;

import y6.k_2;

public final class SectionHeader {
    /**
     * `size` is a default mask: bit 1 flags title, 2 resets icon to null, 4 showMore to false, 8
     * moreText to a fixed label, 16 iconScale to 1.0, 32 horizontalPadding to
     * Dimens.horizontalPadding and 64 onMoreClick to null, so a size of 6 drops both the icon and
     * the link. `index` carries three bits per parameter: title under mask 14, icon under 112, and
     * so on up to onMoreClick under 3670016.
     */
    public static final void showSectionHeader(final String title, final Integer icon, boolean showMore, final String moreText, float iconScale, float horizontalPadding, final j7.a_2<k_2> onMoreClick, i_2 composer, final int index, final int size) {
        int dirty = index;
        k7.k_2.f(title, "title");
        j_2 composerImpl = composer.p(1492416111);
        // Every parameter slot is filled the same way: a defaulted parameter gets its slot set to
        // 6 (48 for the next slot), a slot the caller left at zero gets 4 or 2 from the composer
        // comparison, and a slot the caller already filled is kept as passed.
        if ((size & 1) != 0) {
            dirty = index | 6;
        } else if ((index & 14) == 0) {
            dirty = (composerImpl.G(title) ? 4 : 2) | index;
        }
        int iconDefault = size & 2;
        // iconRes, moreLabel and moreClick are set on every branch because they may be replaced by
        // defaults below and are read by the restart code after the body.
        Integer iconRes;
        if (iconDefault != 0) {
            dirty |= 48;
            iconRes = icon;
        } else if ((index & 112) == 0) {
            iconRes = icon;
            dirty |= composerImpl.G(icon) ? 32 : 16;
        } else {
            iconRes = icon;
        }
        int showMoreDefault = size & 4;
        if (showMoreDefault != 0) {
            dirty |= 384;
        } else if ((index & 896) == 0) {
            dirty |= composerImpl.d(showMore) ? 256 : 128;
        }
        int moreTextDefault = size & 8;
        String moreLabel;
        if (moreTextDefault != 0) {
            dirty |= 3072;
            moreLabel = moreText;
        } else if ((index & 7168) == 0) {
            moreLabel = moreText;
            dirty |= composerImpl.G(moreText) ? 2048 : 1024;
        } else {
            moreLabel = moreText;
        }
        int scaleDefault = size & 16;
        if (scaleDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & index) == 0) {
            dirty |= composerImpl.J(iconScale) ? 16384 : 8192;
        }
        int paddingDefault = size & 32;
        if (paddingDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & index) == 0) {
            dirty |= composerImpl.J(horizontalPadding) ? 131072 : 65536;
        }
        int clickDefault = size & 64;
        j7.a_2 moreClick;
        if (clickDefault != 0) {
            dirty |= 1572864;
            moreClick = onMoreClick;
        } else if ((3670016 & index) == 0) {
            moreClick = onMoreClick;
            dirty |= composerImpl.l(onMoreClick) ? 1048576 : 524288;
        } else {
            moreClick = onMoreClick;
        }
        // 599186 is 2+16+128+1024+8192+65536+524288, the value 2 in each of the seven slots. A
        // slot holding 4 gives 0 under the mask and fails the match; so does a set lowest bit in
        // index. A defaulted slot holding 6 still matches, because 6 & 11 is 2.
        if ((dirty & 2995931) == 599186 && composerImpl.r()) {
            composerImpl.x();
        } else {
            // Defaults are applied only on this path; on the bypass path the parameters keep
            // whatever was passed, and those raw values are what the restart lambda captures.
            if (iconDefault != 0) {
                iconRes = null;
            }
            if (showMoreDefault != 0) {
                showMore = false;
            }
            if (moreTextDefault != 0) {
                moreLabel = "查看全部";
            }
            if (scaleDefault != 0) {
                iconScale = 1.0F;
            }
            if (paddingDefault != 0) {
                horizontalPadding = Dimens.horizontalPadding;
            }
            if (clickDefault != 0) {
                moreClick = null;
            }
            e0_2$b marker = e0_2.a_5;
            Context context = (Context) composerImpl.k(u0_2.b_4);
            androidx.compose.ui.e.a_2 companion = androidx.compose.ui.e.a_2.c;
            androidx.compose.ui.e boxModifier = androidx.compose.foundation.layout.d_2.d(companion);
            composerImpl.f(733328855);
            q0.b_2 contentAlignment = q0.a_2.a_3.a;
            a0_2 boxPolicy = t.e.c(contentAlignment, false, composerImpl);
            composerImpl.f(-1323940314);
            v1_2 boxLocals = composerImpl.P();
            c0_2$a nodeFactory = k1.g_2.a_2.b_4;
            m0.a_2 boxContent = r_2.b(boxModifier);
            // The applier is read once from composerImpl.a and reused for the type checks of all
            // four nested containers.
            f0.d_2 applier = composerImpl.a;
            if (!(applier instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composerImpl.q();
            if (composerImpl.M) {
                composerImpl.c(nodeFactory);
            } else {
                composerImpl.A();
            }
            g_2$a_2$c setPolicy = k1.g_2.a_2.f_4;
            b8.f_2.G(composerImpl, boxPolicy, setPolicy);
            g_2$a_2$e setLocals = k1.g_2.a_2.e_3;
            com.hpplay.component.protocol.a_2.c(0, boxContent, h0_2.c(composerImpl, boxLocals, setLocals, composerImpl), composerImpl, 2058660585);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.i;
            // The row takes horizontalPadding on its sides and Dimens.verticalPadding above and
            // below, so a caller can change only the horizontal inset.
            androidx.compose.ui.e rowModifier = androidx.compose.foundation.layout.c_2.e(companion, horizontalPadding, Dimens.verticalPadding);
            composerImpl.f(693286680);
            b_2$i horizontalArrangement = t.b_2.a;
            a0_2 rowPolicy = f1_2.a(horizontalArrangement, verticalAlignment, composerImpl);
            composerImpl.f(-1323940314);
            v1_2 rowLocals = composerImpl.P();
            m0.a_2 rowContent = r_2.b(rowModifier);
            if (!(applier instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composerImpl.q();
            if (composerImpl.M) {
                composerImpl.c(nodeFactory);
            } else {
                composerImpl.A();
            }
            rowContent.O(i0_2.i(composerImpl, rowPolicy, setPolicy, composerImpl, rowLocals, setLocals, composerImpl), composerImpl, 0);
            composerImpl.f(2058660585);
            composerImpl.f(1789002565);
            // The icon gets its own 25 by 25 box followed by a spacer 5 wide; with a null iconRes
            // neither is drawn and the title starts at the row's padded edge.
            if (iconRes != null) {
                float iconSize = 25;
                androidx.compose.ui.e sizedModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.i(companion, iconSize), iconSize);
                k7.k_2.f(sizedModifier, "<this>");
                // Scaling is only applied when it differs from the default
                androidx.compose.ui.e iconModifier = iconScale != 1.0F
                        ? androidx.compose.ui.graphics.a_2.b(sizedModifier, iconScale, iconScale, 0.0F, null, false, 131068) : sizedModifier;
                composerImpl.f(733328855);
                a0_2 iconPolicy = t.e.c(contentAlignment, false, composerImpl);
                composerImpl.f(-1323940314);
                v1_2 iconLocals = composerImpl.P();
                m0.a_2 iconContent = r_2.b(iconModifier);
                if (!(applier instanceof f0.d_2)) {
                    p_2.S();
                    throw null;
                }
                composerImpl.q();
                if (composerImpl.M) {
                    composerImpl.c(nodeFactory);
                } else {
                    composerImpl.A();
                }
                iconContent.O(i0_2.i(composerImpl, iconPolicy, setPolicy, composerImpl, iconLocals, setLocals, composerImpl), composerImpl, 0);
                composerImpl.f(2058660585);
                t0_2.a(n1.d_2.a(iconRes, composerImpl), null, androidx.compose.foundation.layout.d_2.c(companion), null, i1.f_2.a_2.e, 0.0f, null, composerImpl, 25016, 104);
                a0.c_2.e(composerImpl, false, true, false, false);
                d1.c_2.h(androidx.compose.foundation.layout.d_2.i(companion, 5), composerImpl, 6);
            }
            // This runs whether or not the icon block ran, so the f(1789002565) call made before
            // the null check is closed on both paths.
            composerImpl.U(false);
            // The title uses size 18 and weight 600 in color t_2.b. The mask dirty & 14 passes the
            // title's slot as is, because title is also the first argument of g0_2.c.
            g0_2.c(title, null, t_2.b, d1.c_2.D(18), null, new v1.p_2(600), null, 0L, null, null, 0L, 0, false, 0, null, null, composerImpl, (dirty & 14) | 200064, 0, 65490);
            a0.c_2.e(composerImpl, false, true, false, false);
            // The link is positioned through boxScope with alignment q0.a_2.a_3.d and an offset of
            // -20 inside the outer container, not placed after the title inside the row.
            if (showMore) {
                androidx.compose.ui.e moreModifier = androidx.compose.foundation.layout.b_2.b(boxScope.a(companion, q0.a_2.a_3.d), -20, 0.0f, 2);
                // A new SectionHeaderMoreClick is built and stored through N0 only when
                // G(clickHandler) is true or the stored value is the sentinel i_2.a_2.a, as on the
                // first pass. Otherwise the stored wrapper is reused, so the same instance
                // survives while the handler is unchanged.
                composerImpl.f(1157296644);
                j7.a_2 clickHandler = moreClick;
                boolean changed = composerImpl.G(clickHandler);
                Object value = composerImpl.e0();
                if (changed || value == i_2.a_2.a) {
                    value = new SectionHeaderMoreClick(clickHandler);
                    composerImpl.N0(value);
                }
                composerImpl.U(false);
                androidx.compose.ui.e clickableModifier = j2_2.C(moreModifier, (j7.a_2) value);
                composerImpl.f(693286680);
                a0_2 morePolicy = f1_2.a(horizontalArrangement, verticalAlignment, composerImpl);
                composerImpl.f(-1323940314);
                v1_2 moreLocals = composerImpl.P();
                m0.a_2 moreContent = r_2.b(clickableModifier);
                if (!(applier instanceof f0.d_2)) {
                    p_2.S();
                    throw null;
                }
                composerImpl.q();
                if (composerImpl.M) {
                    composerImpl.c(nodeFactory);
                } else {
                    composerImpl.A();
                }
                com.hpplay.component.protocol.a_2.c(0, moreContent, i0_2.i(composerImpl, morePolicy, setPolicy, composerImpl, moreLocals, setLocals, composerImpl), composerImpl, 2058660585);
                long moreColor = AppColors.secondaryText;
                long moreSize = d1.c_2.D(14);
                v1.p_2 moreWeight = new v1.p_2(400);
                moreClick = clickHandler;
                // (dirty >> 9) & 14 moves moreText's slot (mask 7168) into the first slot, since
                // 7168 >> 9 is 14, matching moreLabel as g0_2.c's first argument. The label uses
                // size 14 and weight 400 in AppColors.secondaryText.
                g0_2.c(moreLabel, null, moreColor, moreSize, null, moreWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, composerImpl, ((dirty >> 9) & 14) | 200064, 0, 65490);
                d1.c_2.h(androidx.compose.foundation.layout.d_2.i(companion, 3), composerImpl, 6);
                // After a spacer 3 wide, the enter arrow is drawn at 5 by 7.
                t0_2.a(n1.d_2.a(R.drawable.enter, composerImpl), null, androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.i(companion, 5), 7), null, null, 0.0f, null, composerImpl, 440, 120);
                a0.c_2.e(composerImpl, false, true, false, false);
            }
            a0.c_2.e(composerImpl, false, true, false, false);
            e0_2$b endMarker = e0_2.a_5;
        }
        // When X() returns null no restart lambda is installed.
        d2_2 dVarX = composerImpl.X();
        if (dVarX != null) {
            // These copies are needed because the parameters were reassigned above, and a local
            // class may capture only effectively final variables.
            Integer restartIcon = iconRes;
            boolean restartShowMore = showMore;
            String restartMoreText = moreLabel;
            float restartScale = iconScale;
            float restartPadding = horizontalPadding;
            j7.a_2 restartClick = moreClick;
            final class SectionHeaderRestart extends l_2 implements j7.p_2 {
                @Override
                public final Object G0(Object p1, Object p2) {
                    i_2 restartComposer = (i_2) p1;
                    ((Number) p2).intValue();
                    // index goes back with its lowest bit set and the original size, so any
                    // defaulted parameters are resolved again on the next run.
                    SectionHeader.showSectionHeader(title, restartIcon, restartShowMore, restartMoreText, restartScale, restartPadding, restartClick, restartComposer, p_2.m0(index | 1), size);
                    return k_2.a;
                }

                SectionHeaderRestart() {
                    super(2);
                }
            }
            dVarX.d = new SectionHeaderRestart();
        }
    }

    /**
     * Gives the link a click callback that is never null; invoking it with a null handler does
     * nothing.
     */
    static final class SectionHeaderMoreClick extends l_2 implements j7.a_2 {
        final j7.a_2<k_2> $onMoreClick;

        SectionHeaderMoreClick(j7.a_2<k_2> onMoreClick) {
            super(0);
            this.$onMoreClick = onMoreClick;
        }

        @Override
        public final Object invoke() {
            j7.a_2<k_2> callback = this.$onMoreClick;
            if (callback != null) {
                callback.invoke();
            }
            return k_2.a;
        }
    }
}
