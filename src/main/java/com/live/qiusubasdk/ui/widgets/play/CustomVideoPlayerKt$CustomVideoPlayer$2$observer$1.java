/*
 * Lifecycle observer that writes each lifecycle event it receives into a Compose MutableState, so
 * composables that read that state recompose when the owner's lifecycle changes.
 */
package com.live.qiusubasdk.ui.widgets.play;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

final class CustomVideoPlayerKt$CustomVideoPlayer$2$observer$1 implements LifecycleEventObserver {
    public final MutableState<Lifecycle.Event> $state;

    public CustomVideoPlayerKt$CustomVideoPlayer$2$observer$1(MutableState<Lifecycle.Event> mutableState) {
        this.$state = mutableState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only the latest event is kept, because each call overwrites the previous value.
        this.$state.setValue(event);
    }
}
