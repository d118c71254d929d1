package com.live.qiusuba.ui.widgets.play;

// Default no-op handler for the fullscreen button.
public final class EmptyCallback extends k7.l_2 implements j7.a_2 {
    public static final EmptyCallback instance = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return y6.k_2.a;
    }
}
