/*
 * Lazy-list item content: for the given index it takes the VideoInfo at that position in items. It
 * opens a layout node with a modifier built from spacing and a measure policy from t.e.c, and
 * places a VideoCard inside it with fixed labels.
 */
package app.ui2;

import androidx.activity.p_2;

import app.ui.VideoCardKt;

import com.live.qiusuba.data.VideoInfo;

import f0.r2_2;
import f0.v1_2;

import i1.a0_2;

import j7.r_2;

import java.util.List;

import k1.c0_2$a;

import o0.u_2;

import v.f0_2;

public final class VideoItemContent extends k7.l_2 implements r_2 {

    public final List items;

    public final float spacing;

    @Override
    public final Object Z(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        f0_2 itemScope = (f0_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        f0.i_2 composer = (f0.i_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        k7.k_2.f(itemScope, "$this$items");
        // Fills in bits for arguments whose change state the caller left open: 4 or 2 for the
        // scope from composer.G, then 32 or 16 for the index from composer.i.
        if ((changed & 14) == 0) {
            changed |= composer.G(itemScope) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changed |= composer.i(index) ? 32 : 16;
        }
        // The item is skipped only when changed & 731 equals 146 and composer.r() is true. For
        // example, a caller value of 128 with both checks false becomes 128 | 2 | 16 = 146.
        if ((changed & 731) == 146 && composer.r()) {
            composer.x();
        } else {
            // index must lie within items, or get throws.
            VideoInfo info = (VideoInfo) this.items.get(index);
            androidx.compose.ui.e modifier = androidx.compose.foundation.layout.d_2.i(androidx.compose.ui.e.a_2.c, spacing);
            q0.b_2 alignment = q0.a_2.a_3.c;
            composer.f(733328855);
            a0_2 measurePolicy = t.e.c(alignment, false, composer);
            composer.f(-1323940314);
            v1_2 localMap = composer.z();
            c0_2$a nodeFactory = k1.g_2.a_2.b_4;
            m0.a_2 skippableUpdate = i1.r_2.b(modifier);
            // The node can only be emitted into a matching applier
            if (!(composer.u() instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composer.q();
            // Whether composer.c(nodeFactory) or composer.A() runs depends on composer.m().
            if (composer.m()) {
                composer.c(nodeFactory);
            } else {
                composer.A();
            }
            b8.f_2.G(composer, measurePolicy, k1.g_2.a_2.f_4);
            b8.f_2.G(composer, localMap, k1.g_2.a_2.e_3);
            skippableUpdate.O(new r2_2<>(composer), composer, 0);
            composer.f(2058660585);
            VideoCardKt.VideoCard(info, spacing, false, null, null, "分类观看视频", "视频", composer, 1769480, 28);
            composer.E();
            composer.F();
            composer.E();
            composer.E();
        }
        return y6.k_2.a;
    }

    public VideoItemContent(u_2 items, float spacing) {
        super(4);
        this.items = items;
        this.spacing = spacing;
    }

}
