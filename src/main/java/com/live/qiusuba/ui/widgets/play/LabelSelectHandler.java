package com.live.qiusuba.ui.widgets.play;

import f0.n1_2;

import option.PlayOption;

/**
 * Records the chosen option's id in state before forwarding the option, so the selection shows
 * even if the callback recomposes.
 */
public final class LabelSelectHandler extends k7.l_2 implements j7.l_2 {
    public final n1_2<Integer> selectedId;

    public final j7.l_2<PlayOption, y6.k_2> onSelect;

    public LabelSelectHandler(j7.l_2<? super PlayOption, y6.k_2> onSelect, n1_2<Integer> selectedId) {
        super(1);
        this.onSelect = (j7.l_2<PlayOption, y6.k_2>) onSelect;
        this.selectedId = selectedId;
    }

    @Override
    public final Object l(Object obj) {
        PlayOption item = (PlayOption) obj;
        k7.k_2.f(item, "item");
        this.selectedId.setValue(item.id);
        this.onSelect.l(item);
        return y6.k_2.a;
    }
}
