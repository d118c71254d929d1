/*
 * Holds a text and a flags value; each call ignores the second argument's value and passes the
 * flags with bit 0 set, the composer and the text to c2.i_2.i.
 */
package com.live.qiusuba.ui.widgets.play;

import j7.p_2;

public final class LabelText extends k7.l_2 implements p_2 {
    public final String text;
    public final int $$changed;

    public LabelText(String text, int changed) {
        super(2);
        this.text = text;
        this.$$changed = changed;
    }

    @Override
    public final Object G0(Object composerArg, Object changedArg) {
        f0.i_2 composer = (f0.i_2) composerArg;
        ((Number) changedArg).intValue();
        c2.i_2.i(androidx.activity.p_2.m0(this.$$changed | 1), composer, this.text);
        return y6.k_2.a;
    }
}
