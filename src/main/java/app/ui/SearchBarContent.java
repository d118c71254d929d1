/*
 * Draws the inside of a search bar as a composable lambda: a row holding a search icon, then a box
 * that shows a placeholder hint while the query text is empty and then runs the caller's content.
 * The constructor captures the click callback, the object holding the query text, the content
 * lambda and the caller's flag word, and G0 reads them on every invocation. The icon depends only
 * on whether a click callback was supplied. The content lambda receives only the first three-bit
 * slot of the captured flags.
 */
package app.ui;

import com.live.qiusuba.R;

import d0.g0_2;

import f0.e0_2;
import f0.e0_2$b;
import f0.i_2;
import f0.r2_2;
import f0.v1_2;

import i1.a0_2;
import i1.r_2;

import j7.p_2;

import k1.c0_2$a;
import k1.g_2$a_2$c;
import k1.g_2$a_2$e;

import k7.l_2;

import q.t0_2;

import t.f1_2;

import theme.AppColors;

import w1.i0_2;

import y6.k_2;

public final class SearchBarContent extends l_2 implements p_2 {
    public final p_2<i_2, Integer, k_2> $content;
    /**
     * Caller's flag word; only the bits under mask 14 are read, when the content lambda is
     * invoked.
     */
    public final int $$dirty;
    public final i0_2 $modifier;
    /**
     * Only null-checked in this class to pick the icon drawable; it is never invoked here.
     */
    public final j7.a_2<k_2> $onSearchClick;

    public SearchBarContent(j7.a_2<k_2> onSearchClick, i0_2 modifier, p_2<? super i_2, ? super Integer, k_2> content, int dirty) {
        super(2);
        this.$onSearchClick = onSearchClick;
        this.$modifier = modifier;
        this.$content = (p_2<i_2, Integer, k_2>) content;
        this.$$dirty = dirty;
    }

    @Override
    public final Object G0(Object p1, Object p2) {
        i_2 composer = (i_2) p1;
        // The layout is bypassed through composer.x() only when the flag argument masked with 11
        // equals 2 and composer.r() is true; any other combination draws the whole row.
        if ((((Number) p2).intValue() & 11) == 2 && composer.r()) {
            composer.x();
        } else {
            e0_2$b marker = e0_2.a_5;
            androidx.compose.ui.e.a_2 companion = androidx.compose.ui.e.a_2.c;
            androidx.compose.ui.e rowModifier = androidx.compose.foundation.layout.c_2.h(companion, 13, 0.0F, 0.0F, 0.0F, 14);
            q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.i;
            composer.f(693286680);
            a0_2 rowPolicy = f1_2.a(t.b_2.a, verticalAlignment, composer);
            composer.f(-1323940314);
            v1_2 rowLocals = composer.z();
            c0_2$a nodeFactory = k1.g_2.a_2.b_4;
            m0.a_2 rowContent = r_2.b(rowModifier);
            // The same applier check is repeated before the inner box; if u() is not an f0.d_2,
            // S() runs and the following throw raises a NullPointerException, so nothing after it
            // is drawn.
            if (!(composer.u() instanceof f0.d_2)) {
                androidx.activity.p_2.S();
                throw null;
            }
            composer.q();
            // After the node is created or reused, the row's policy and locals are written through
            // b8.f_2.G before rowContent.O runs its children, and the inner box repeats this
            // order.
            if (composer.m()) {
                composer.c(nodeFactory);
            } else {
                composer.A();
            }
            g_2$a_2$c setPolicy = k1.g_2.a_2.f_4;
            b8.f_2.G(composer, rowPolicy, setPolicy);
            g_2$a_2$e setLocals = k1.g_2.a_2.e_3;
            b8.f_2.G(composer, rowLocals, setLocals);
            rowContent.O(new r2_2<>(composer), composer, 0);
            composer.f(2058660585);
            // home_search is used when onSearchClick is set and input_search when it is null.
            t0_2.a(n1.d_2.a(this.$onSearchClick != null ? R.drawable.home_search : R.drawable.input_search, composer), null, null, null, null, 0.0f, null, composer, 56, 124);
            androidx.compose.ui.e boxModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.c_2.h(companion, 8, 0.0f, 4, 0.0f, 10));
            composer.f(733328855);
            a0_2 boxPolicy = t.e.c(q0.a_2.a_3.a, false, composer);
            composer.f(-1323940314);
            v1_2 boxLocals = composer.z();
            m0.a_2 boxContent = r_2.b(boxModifier);
            if (!(composer.u() instanceof f0.d_2)) {
                androidx.activity.p_2.S();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.c(nodeFactory);
            } else {
                composer.A();
            }
            b8.f_2.G(composer, boxPolicy, setPolicy);
            b8.f_2.G(composer, boxLocals, setLocals);
            boxContent.O(new r2_2<>(composer), composer, 0);
            composer.f(2058660585);
            composer.f(-915447646);
            // Placeholder hint while the search text is empty
            if (this.$modifier.a_5.b.length() == 0) {
                g0_2.c("电影/电视/动漫/综艺", null, AppColors.hint, d1.c_2.D(14), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3462, 0, 65522);
            }
            composer.E();
            // Only the lowest flag slot is forwarded; for example a $$dirty of 22 passes 22 & 14 =
            // 6.
            this.$content.G0(composer, Integer.valueOf(this.$$dirty & 14));
            composer.E();
            // The closing sequence has seven E() calls and two F() calls, matching in count the
            // seven f(...) calls and the two q() blocks above; adding an f(...) call or a node
            // block needs its closing call here as well.
            composer.F();
            composer.E();
            composer.E();
            composer.E();
            composer.F();
            composer.E();
            composer.E();
        }
        return k_2.a;
    }
}
