package com.live.qiusuba.ui.widgets.play;

import java.util.List;

import q.d2_2;

import z6.r_2;

public final class LabelSelection {
    public final d2_2 state;
    /**
     * Starts as the shared empty list and must be replaced, not mutated.
     */
    public List<Integer> labels = r_2.b;

    public LabelSelection(d2_2 state) {
        this.state = state;
    }
}
