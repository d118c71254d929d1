/*
 * Compose body of the casting screen, run on every recomposition. It remembers five values across
 * recompositions: a composition-bound coroutine scope, a list of service infos, the selected
 * service, and loading and browsing flags. A disposable effect receives these values. The body
 * then builds handlers that share the scope, activity, url and selected-service state.
 * PlayLaunchLambda is the common launch path for the QR result handler and the device click
 * handler, and CastErrorHandler is their shared error path. CastScreen renders from the current
 * state, and ExitDialog is added only while showDialog is true.
 */
package com.live.qiusuba;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Main screen-cast content: the device list, the play actions and an optional exit dialog.
 */
public final class ScreenCastContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ScreenCastActivity activity;
    /**
     * Shared with the back and connect-check action and with the exit dialog; setting it true adds
     * the dialog on the next recomposition.
     */
    public final androidx.compose.runtime.MutableState<Boolean> showDialog;
    /**
     * Media address handed to both play paths.
     */
    public final String url;

    public ScreenCastContentLambda(androidx.compose.runtime.MutableState<Boolean> showDialog, ScreenCastActivity screenCastActivity, String url) {
        super(2);
        this.showDialog = showDialog;
        this.activity = screenCastActivity;
        this.url = url;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
        // When the change flags masked with 11 equal 2 and the composer allows skipping, the whole
        // body is skipped and the previous UI stays on screen.
        if ((((Number) obj2).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // The outer group wraps creation of the coroutine scope, and the inner group with key
        // -492369756 holds its remembered slot.
        $composer.startReplaceableGroup(773894976);
        $composer.startReplaceableGroup(-492369756);
        // Each remembered slot below is created once on first composition and reused after that;
        // the group keys must stay in the same order.
        Object it = $composer.rememberedValue();
        if (it == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // The wrapper, not the bare scope, is remembered, so the scope can be cancelled when
            // this slot leaves the composition.
            kotlinx.coroutines.CoroutineScope compositionScope = androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, $composer);
            androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller scopeHolder = new androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(compositionScope);
            $composer.updateRememberedValue(scopeHolder);
            it = scopeHolder;
        }
        $composer.endReplaceableGroup();
        // Every launch from the handlers below uses this one scope, so those jobs live only as
        // long as this composition.
        kotlinx.coroutines.CoroutineScope scope = ((androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller) it).getCoroutineScope();
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(-492369756);
        Object it2 = $composer.rememberedValue();
        if (it2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Starts empty; the same list is shared with the effect, the QR result handler and
            // CastScreen, and snapshot changes to it recompose the screen.
            it2 = new androidx.compose.runtime.snapshots.SnapshotStateList<>();
            $composer.updateRememberedValue(it2);
        }
        $composer.endReplaceableGroup();
        final androidx.compose.runtime.snapshots.SnapshotStateList<LelinkServiceInfo> results = (androidx.compose.runtime.snapshots.SnapshotStateList<LelinkServiceInfo>) it2;
        $composer.startReplaceableGroup(-492369756);
        Object it3 = $composer.rememberedValue();
        if (it3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // No device is selected at first.
            it3 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            $composer.updateRememberedValue(it3);
        }
        $composer.endReplaceableGroup();
        androidx.compose.runtime.MutableState<LelinkServiceInfo> selectedService = (androidx.compose.runtime.MutableState) it3;
        $composer.startReplaceableGroup(-492369756);
        Object it4 = $composer.rememberedValue();
        if (it4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Starts false; passed to the effect and read below for CastScreen.
            it4 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            $composer.updateRememberedValue(it4);
        }
        $composer.endReplaceableGroup();
        androidx.compose.runtime.MutableState<Boolean> loading = (androidx.compose.runtime.MutableState) it4;
        $composer.startReplaceableGroup(-492369756);
        Object it5 = $composer.rememberedValue();
        if (it5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Starts false; in this body only the effect receives it.
            it5 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            $composer.updateRememberedValue(it5);
        }
        $composer.endReplaceableGroup();
        final androidx.compose.runtime.MutableState<Boolean> browsing = (androidx.compose.runtime.MutableState) it5;

        // Keyed on Unit, so device browsing is set up once for the life of this composition.
        androidx.compose.runtime.EffectsKt.DisposableEffect(kotlin.Unit.INSTANCE, new ScreenCastEffect(loading, browsing, results, this.activity, scope), $composer, 0);
        // These handler objects are new on every recomposition, but each captures the remembered
        // states, so all of them see the same data.
        PlayLaunchLambda playLaunchLambda = new PlayLaunchLambda(scope, this.activity, selectedService);
        String url = this.url;
        // Used both as the back-press action and as CastScreen's connect-check callback.
        ConnectCheckAction connectCheckAction = new ConnectCheckAction(this.activity, selectedService, this.showDialog);
        // One error handler shared by the QR result handler and the device click handler.
        CastErrorHandler errorHandler = new CastErrorHandler(scope, this.activity, selectedService);
        $composer.startReplaceableGroup(1157296644);
        boolean changed = $composer.changed(connectCheckAction);
        Object onBack = $composer.rememberedValue();
        // The back handler is rebuilt only when connectCheckAction changes, and that object is new
        // on every recomposition.
        if (changed || onBack == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            onBack = new ActionRunner(connectCheckAction);
            $composer.updateRememberedValue(onBack);
        }
        $composer.endReplaceableGroup();

        // The trailing 1 marks the first argument as defaulted, so the false passed here is
        // ignored and the handler uses its default enabled value; back presses then run
        // connectCheckAction.
        androidx.activity.compose.BackHandlerKt.BackHandler(false, (kotlin.jvm.functions.Function0) onBack, $composer, 0, 1);

        QrCodeResultHandler onSelect = new QrCodeResultHandler(this.activity, results, playLaunchLambda, url, errorHandler, selectedService);
        DeviceClickHandler onPlay = new DeviceClickHandler(this.activity, playLaunchLambda, url, errorHandler, selectedService);

        // Calling getValue on the selected service and the loading flag here subscribes this body
        // to both, so a change to either recomposes the screen.
        app.cast.CastScreenKt.CastScreen(results, selectedService.getValue(), loading.getValue(), onSelect, onPlay, connectCheckAction, $composer, 70);

        // The exit dialog is shown only while showDialog is true; dismissing it resets that flag.
        if (this.showDialog.getValue().booleanValue()) {
            androidx.compose.runtime.MutableState<Boolean> dialogState = this.showDialog;
            $composer.startReplaceableGroup(1157296644);
            // The key is the showDialog state object, which is the same on every pass, so the
            // dismiss action is created once and then reused.
            boolean dialogChanged = $composer.changed(dialogState);
            Object it6 = $composer.rememberedValue();
            if (dialogChanged || it6 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                FlagResetAction dismissAction = new FlagResetAction(dialogState);
                $composer.updateRememberedValue(dismissAction);
                it6 = dismissAction;
            }
            $composer.endReplaceableGroup();
            // The second callback is created anew on each pass and captures only the activity.
            app.cast.CastScreenKt.ExitDialog((kotlin.jvm.functions.Function0) it6, new ScreenCastFinishHandler(this.activity), $composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
