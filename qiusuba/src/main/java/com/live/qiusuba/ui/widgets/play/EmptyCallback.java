/*
 * A zero-argument Kotlin function that does nothing and returns Unit, with one static instance to
 * reuse instead of constructing new ones.
 */
package com.live.qiusuba.ui.widgets.play;

// Default no-op handler for the fullscreen button.
public final class EmptyCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final EmptyCallback instance = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public final kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
