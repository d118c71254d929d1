/*
 * Runs one cast attempt to a chosen receiver. It records the receiver in the shared state and
 * calls ScreenCastActivity.stopCast. It then builds a LelinkPlayerInfo for the URL and receiver,
 * registers a CastPlayerListener wrapping the callback, and asks the SDK to start playback. The
 * body makes no suspending calls, so it finishes within a single invokeSuspend. create copies
 * every captured value into a fresh instance, and invoke builds one through create before running
 * it.
 */
package com.live.qiusuba;

import android.util.Log;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.live.qiusuba.ScreenCastActivity$onCreate$1$1$2$playAsync$1$1", f = "ScreenCastActivity.kt", l = {}, m = "invokeSuspend")
public final class ScreenCastPlayCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScreenCastActivity activity;
    public final kotlin.jvm.functions.Function3<CastBean, Integer, Integer, kotlin.Unit> castCallback;
    public final LelinkServiceInfo lelinkService;
    public final androidx.compose.runtime.MutableState<LelinkServiceInfo> serviceState;
    public final String url;

    public ScreenCastPlayCoroutine(LelinkServiceInfo lelinkService, ScreenCastActivity activity, String url, kotlin.jvm.functions.Function3<? super CastBean, ? super Integer, ? super Integer, kotlin.Unit> castCallback, androidx.compose.runtime.MutableState<LelinkServiceInfo> serviceState, kotlin.coroutines.Continuation<? super ScreenCastPlayCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.lelinkService = lelinkService;
        this.activity = activity;
        this.url = url;
        this.castCallback = (kotlin.jvm.functions.Function3<CastBean, Integer, Integer, kotlin.Unit>) castCallback;
        this.serviceState = serviceState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the coroutine was resumed with a failure, before any state is
        // changed.
        kotlin.ResultKt.throwOnFailure(obj);
        // The state is set before stopCast and the SDK calls, so readers see the new receiver even
        // if starting playback throws later.
        this.serviceState.setValue(this.lelinkService);
        ScreenCastActivity.stopCast(this.activity);
        Log.d("ACCCCCCC", "play " + this.lelinkService);
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl(this.url);
        // Every request built here uses type 102.
        lelinkPlayerInfo.setType(102);
        lelinkPlayerInfo.setUrl(this.url);
        lelinkPlayerInfo.setLelinkServiceInfo(this.lelinkService);
        // The listener is set before startPlayMedia, so events from this playback can reach
        // castCallback.
        LelinkSourceSDK.getInstance().setNewPlayListener(new app.ui2.CastPlayerListener(this.castCallback));
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The continuation passed in becomes the new instance's completion. The first argument is
        // not used, because the captured fields already hold everything the body reads.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ScreenCastPlayCoroutine(this.lelinkService, this.activity, this.url, this.castCallback, this.serviceState, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casts the scope argument to CoroutineScope, which throws for any other type, then runs
        // the body with Unit as the resume value.
        return ((ScreenCastPlayCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
