/*
 * Composable lambda that calls SearchPreviewKt.searchPreview again with the captured title and
 * flags.
 */
package app.ui;

import f0.i_2;

import j7.p_2;

import k7.l_2;

import y6.k_2;

public final class SearchPreviewLambda extends l_2 implements p_2 {
    public final String $title;
    public final int $$changed;

    public SearchPreviewLambda(String str, int i) {
        super(2);
        this.$title = str;
        this.$$changed = i;
    }

    @Override
    public final Object G0(Object p1, Object p2) {
        i_2 composer = (i_2) p1;
        ((Number) p2).intValue();
        // The incoming int is ignored; the flags passed on are $$changed with its lowest bit set,
        // sent through m0.
        SearchPreviewKt.searchPreview(androidx.activity.p_2.m0(this.$$changed | 1), composer, this.$title);
        return k_2.a;
    }
}
