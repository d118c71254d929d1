package com.live.qiusuba;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Main screen-cast content: the device list, the play actions and an optional exit dialog.
 */
public final class ScreenCastContentLambda extends k7.Lambda implements j7.Function2 {
    public final ScreenCastActivity activity;
    public final f0.MutableState<Boolean> showDialog;
    public final String url;

    public ScreenCastContentLambda(f0.MutableState<Boolean> mutableState, ScreenCastActivity screenCastActivity, String str) {
        super(2);
        this.showDialog = mutableState;
        this.activity = screenCastActivity;
        this.url = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0.Composer $composer = (f0.Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && $composer.r()) {
            $composer.x();
            return y6.Unit.INSTANCE;
        }
        f0.e0_2.b composerMarker = f0.e0_2.a_5;
        $composer.f(773894976);
        $composer.f(-492369756);
        // Each remembered slot below is created once on first composition and reused after that;
        // the group keys must stay in the same order.
        Object it = $composer.g();
        if (it == f0.Composer.a_2.a) {
            kotlinx.coroutines.internal.ContextScope compositionScope = f0.x0_2.f($composer);
            f0.n0_2 scopeHolder = new f0.n0_2(compositionScope);
            $composer.B(scopeHolder);
            it = scopeHolder;
        }
        $composer.E();
        kotlinx.coroutines.CoroutineScope scope = ((f0.n0_2) it).b;
        $composer.E();
        $composer.f(-492369756);
        Object it2 = $composer.g();
        if (it2 == f0.Composer.a_2.a) {
            it2 = new o0.SnapshotStateList<>();
            $composer.B(it2);
        }
        $composer.E();
        final o0.SnapshotStateList<LelinkServiceInfo> results = (o0.SnapshotStateList<LelinkServiceInfo>) it2;
        $composer.f(-492369756);
        Object it3 = $composer.g();
        if (it3 == f0.Composer.a_2.a) {
            // No device is selected at first.
            it3 = d1.c_2.L(null);
            $composer.B(it3);
        }
        $composer.E();
        f0.MutableState<LelinkServiceInfo> selectedService = (f0.MutableState) it3;
        $composer.f(-492369756);
        Object it4 = $composer.g();
        if (it4 == f0.Composer.a_2.a) {
            it4 = d1.c_2.L(Boolean.FALSE);
            $composer.B(it4);
        }
        $composer.E();
        f0.MutableState<Boolean> loading = (f0.MutableState) it4;
        $composer.f(-492369756);
        Object it5 = $composer.g();
        if (it5 == f0.Composer.a_2.a) {
            it5 = d1.c_2.L(Boolean.FALSE);
            $composer.B(it5);
        }
        $composer.E();
        final f0.MutableState<Boolean> browsing = (f0.MutableState) it5;

        // Keyed on Unit, so device browsing is set up once for the life of this composition.
        f0.x0_2.a(y6.Unit.INSTANCE, new ScreenCastEffect(loading, browsing, results, this.activity, scope), $composer);
        PlayLaunchLambda playLaunchLambda = new PlayLaunchLambda(scope, this.activity, selectedService);
        String url = this.url;
        ConnectCheckAction connectCheckAction = new ConnectCheckAction(this.activity, selectedService, this.showDialog);
        CastErrorHandler errorHandler = new CastErrorHandler(scope, this.activity, selectedService);
        $composer.f(1157296644);
        boolean changed = $composer.G(connectCheckAction);
        Object onBack = $composer.g();
        // The back handler is rebuilt only when connectCheckAction changes, and that object is new
        // on every recomposition.
        if (changed || onBack == f0.Composer.a_2.a) {
            onBack = new BackPressAction(connectCheckAction);
            $composer.B(onBack);
        }
        $composer.E();

        b.f_2.a(false, (j7.Function0) onBack, $composer, 0, 1);

        DeviceSelectAction onSelect = new DeviceSelectAction(this.activity, results, playLaunchLambda, url, errorHandler, selectedService);
        PlayAction onPlay = new PlayAction(this.activity, playLaunchLambda, url, errorHandler, selectedService);

        app.cast.CastScreenKt.CastScreen(results, selectedService.getValue(), loading.getValue(), onSelect, onPlay, connectCheckAction, $composer, 70);

        // The exit dialog is shown only while showDialog is true; dismissing it resets that flag.
        if (this.showDialog.getValue().booleanValue()) {
            f0.MutableState<Boolean> dialogState = this.showDialog;
            $composer.f(1157296644);
            boolean dialogChanged = $composer.G(dialogState);
            Object it6 = $composer.g();
            if (dialogChanged || it6 == f0.Composer.a_2.a) {
                DismissDialogAction dismissAction = new DismissDialogAction(dialogState);
                $composer.B(dismissAction);
                it6 = dismissAction;
            }
            $composer.E();
            app.cast.CastScreenKt.ExitDialog((j7.Function0) it6, new ExitAction(this.activity), $composer, 0, 0);
        }
        return y6.Unit.INSTANCE;
    }
}
