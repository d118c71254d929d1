/*
 * Lifecycle observer that copies every event passed to f into the shared $state and ignores the
 * source; CustomVideoPlayer registers it and reads that state when updating its view.
 */
package com.live.qiusuba.ui.widgets.play;

import androidx.lifecycle.o_2;

import f0.n1_2;

final class CustomVideoPlayerKt$CustomVideoPlayer$2$observer$1 implements androidx.lifecycle.m_2 {
    public final n1_2<androidx.lifecycle.j_2.a_2> $state;

    public CustomVideoPlayerKt$CustomVideoPlayer$2$observer$1(n1_2<androidx.lifecycle.j_2.a_2> mutableState) {
        this.$state = mutableState;
    }

    @Override
    public final void f(o_2 source, androidx.lifecycle.j_2.a_2 event) {
        this.$state.setValue(event);
    }
}
