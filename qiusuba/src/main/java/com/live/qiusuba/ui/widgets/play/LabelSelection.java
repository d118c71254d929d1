/*
 * Pairs a ScrollState with a list of Integer labels; the list starts empty and, being public and
 * non-final, can be replaced.
 */
package com.live.qiusuba.ui.widgets.play;

import java.util.List;

import androidx.compose.foundation.ScrollState;

import kotlin.collections.CollectionsKt;

public final class LabelSelection {
    public final ScrollState state;
    public List<Integer> labels = CollectionsKt.emptyList();

    public LabelSelection(ScrollState state) {
        this.state = state;
    }
}
