/*
 * Composable body of the splash screen. It remembers a coroutine scope tied to the composition and
 * starts SplashInitTask through LaunchedEffect. It then draws the update screen from the loading
 * flag and the keyword state. SplashInitTask receives the activity, the scope, the url reference,
 * the preference and both states. updateScreen gets an ApkInstallHandler for the same activity.
 */
package com.live.qiusuba;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import app.update.ui.UpdateScreenKt;
import util.Preference;

public final class SplashScreen extends Lambda implements Function2 {
    public final SplashActivity activity;
    public final MutableState<Boolean> loading;
    public final Preference<String> prefs;
    public final MutableState<String> keyword;
    /**
     * A shared mutable holder passed to SplashInitTask, so any value stored in it is seen by
     * everyone holding the same Ref.
     */
    public final Ref.ObjectRef<String> urlRef;

    public SplashScreen(SplashActivity activity, Ref.ObjectRef urlRef, Preference prefs, MutableState keyword, MutableState loading) {
        super(2);
        this.activity = activity;
        this.urlRef = urlRef;
        this.prefs = prefs;
        this.keyword = keyword;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        if ((((Number) changedFlags).intValue() & 11) == 2 && ((Composer) composerObject).getSkipping()) {
            ((Composer) composerObject).skipToGroupEnd();
        } else {
            // remembered coroutine scope tied to this composition
            ((Composer) composerObject).startReplaceableGroup(773894976);
            ((Composer) composerObject).startReplaceableGroup(-492369756);
            // A scope is created only when nothing is remembered yet, that is, on the first
            // composition. Later recompositions get the same scope back, and the canceller cancels
            // it when it leaves the composition.
            Object remembered = ((Composer) composerObject).rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                CoroutineScope contextScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, (Composer) composerObject);
                remembered = new CompositionScopedCoroutineScopeCanceller(contextScope);
                ((Composer) composerObject).updateRememberedValue(remembered);
            }
            ((Composer) composerObject).endReplaceableGroup();
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) remembered).getCoroutineScope();
            ((Composer) composerObject).endReplaceableGroup();
            Unit unit = Unit.INSTANCE;
            // With Unit as the key, the effect starts once when it enters composition and is not
            // restarted on recomposition.
            EffectsKt.LaunchedEffect(unit, new SplashInitTask(this.activity, scope, this.urlRef, this.prefs, this.keyword, this.loading), (Composer) composerObject, 70);
            // Loading and keyword are read here, so changing them recomposes the update screen.
            UpdateScreenKt.updateScreen(this.loading.getValue().booleanValue(), this.keyword.getValue(), new ApkInstallHandler(this.activity), (Composer) composerObject, 0);
        }
        return Unit.INSTANCE;
    }
}
