/*
 * Supplies the install button's label. 0x51 keeps bits 0, 4 and 6 of changed, and only the value
 * 16 lets r() lead to x(); otherwise the label (go install) goes to g0_2.c. The single static
 * instance is the one ComposableSingletons wraps.
 */
package app.update.ui;

import d0.g0_2;

import f0.e0_2;
import f0.e0_2$b;
import f0.i_2;

import j7.q_2;

import k7.k_2;
import k7.l_2;

import t.h1_2;

public final class InstallButtonLambda extends l_2 implements q_2 {
    public static final InstallButtonLambda instance = new InstallButtonLambda();

    public InstallButtonLambda() {
        super(3);
    }

    @Override
    public final Object O(Object receiver, Object composerArg, Object changedArg) {
        h1_2 buttonScope = (h1_2) receiver;
        i_2 composer = (i_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        k_2.f(buttonScope, "$this$Button");
        if ((changed & 0x51) == 16 && composer.r()) {
            composer.x();
        } else {
            e0_2$b marker = e0_2.a_5;
            g0_2.c("去安装", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, 6, 0, 65534);
        }
        return y6.k_2.a;
    }
}
