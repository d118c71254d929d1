/*
 * Builds the cast screen through the composer and holds a Boolean state obtained from it. It finds
 * the Window that hosts the current view, wraps the view and window in a k4.a_2, and hands a
 * ScreenCastStartCoroutine built with that wrapper to f0.x0_2.c. It then passes content from
 * ScreenCastContentLambda and the activity's theme color to d0.b0_2.a. The window comes from the
 * view's parent when that parent is an e2.r_2, otherwise from the nearest Activity in the context
 * chain. It stays null when neither source yields one.
 */
package com.live.qiusuba;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import f0.g3_2;

public final class ScreenCastWindowLambda extends k7.Lambda implements j7.Function2 {
    public final ScreenCastActivity activity;
    public final String url;

    public ScreenCastWindowLambda(ScreenCastActivity screenCastActivity, String url) {
        super(2);
        this.activity = screenCastActivity;
        this.url = url;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0.Composer $composer = (f0.Composer) obj;
        // Worked mask: flags 2 give 2 & 11 = 2, and when r() is also true the call returns after
        // x() without building anything. Flags 0 or 3 give 0 and 3, so they never take this path.
        if ((((Number) obj2).intValue() & 11) == 2 && $composer.r()) {
            $composer.x();
            return y6.Unit.INSTANCE;
        }
        f0.e0_2.b composerMarker = f0.e0_2.a_5;
        $composer.f(-492369756);
        Object it = $composer.g();
        // A new value is made from d1.c_2.L(Boolean.FALSE) and passed to B only when g() yields
        // the sentinel f0.Composer.a_2.a. Otherwise the value from g() is used as the Boolean
        // state.
        if (it == f0.Composer.a_2.a) {
            it = d1.c_2.L(Boolean.FALSE);
            $composer.B(it);
        }
        $composer.E();
        f0.MutableState<Boolean> mutableState = (f0.MutableState) it;
        k4.c_2.a controllerCompanion = k4.c_2.b;
        $composer.f(-715745933);
        $composer.f(1009281237);
        g3_2 localViewKey = androidx.compose.ui.platform.u0_2.f_4;
        ViewParent parent = ((View) $composer.k(localViewKey)).getParent();
        e2.r_2 windowProvider;
        // A parent of any other type leaves windowProvider null, so the context walk below decides
        // the window.
        if (parent instanceof e2.r_2) {
            windowProvider = (e2.r_2) parent;
        } else {
            windowProvider = null;
        }
        Window window;
        if (windowProvider != null) {
            window = windowProvider.getWindow_2();
        } else {
            window = null;
        }
        if (window == null) {
            // Walk up the context chain to the hosting activity's window
            Context context = ((View) $composer.k(localViewKey)).getContext();
            k7.Intrinsics.e(context, "LocalView.current.context");
            while (true) {
                if (context instanceof Activity) {
                    window = ((Activity) context).getWindow();
                    break;
                }
                // A context that is neither an Activity nor a ContextWrapper ends the walk with a
                // null window. An Activity wrapped in one ContextWrapper is found on the second
                // pass.
                if (!(context instanceof ContextWrapper)) {
                    window = null;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
                k7.Intrinsics.e(context, "baseContext");
            }
        }
        f0.e0_2.b composerMarker2 = f0.e0_2.a_5;
        $composer.E();
        View localView = (View) $composer.k(androidx.compose.ui.platform.u0_2.f_4);
        $composer.f(511388516);
        // The single | makes both G calls run every time. A new k4.a_2 is built when either call
        // returns true or when g() yields the sentinel, and otherwise the value from g() is
        // reused.
        boolean changed = $composer.G(localView) | $composer.G(window);
        Object it2 = $composer.g();
        if (changed || it2 == f0.Composer.a_2.a) {
            it2 = new k4.a_2(localView, window);
            $composer.B(it2);
        }
        $composer.E();
        k4.a_2 windowState = (k4.a_2) it2;
        $composer.E();

        // The coroutine receives the same k4.a_2 built above, so it works with the view and window
        // chosen here.
        f0.x0_2.c(y6.Unit.INSTANCE, new ScreenCastStartCoroutine(windowState, this.activity, null), $composer);
        long themeColor = this.activity.themeColor;
        // The Boolean state, the activity and the URL all go into ScreenCastContentLambda. The
        // theme color is read from the activity each time this body runs.
        d0.b0_2.a(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.e.a_2.c), null, themeColor, 0L, 0.0f, 0.0f,
                m0.b_2.b($composer, 321451098, new ScreenCastContentLambda(mutableState, this.activity, this.url)), $composer, 12582918, 122);

        return y6.Unit.INSTANCE;
    }
}
