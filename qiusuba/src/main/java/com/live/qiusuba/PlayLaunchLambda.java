/*
 * Casts its three untyped arguments to a cast receiver, a URL string and a three-argument
 * callback, in that order, and launches a ScreenCastPlayCoroutine with them in the captured scope.
 * The call returns Unit at once, without waiting for the coroutine body. An argument of the wrong
 * type fails with a ClassCastException at the casts.
 */
package com.live.qiusuba;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public final class PlayLaunchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final ScreenCastActivity activity;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState<LelinkServiceInfo> serviceState;

    public PlayLaunchLambda(kotlinx.coroutines.CoroutineScope scope, ScreenCastActivity activity, androidx.compose.runtime.MutableState<LelinkServiceInfo> serviceState) {
        super(3);
        this.scope = scope;
        this.activity = activity;
        this.serviceState = serviceState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScreenCastPlayCoroutine((LelinkServiceInfo) obj, this.activity, (String) obj2, (kotlin.jvm.functions.Function3) obj3, this.serviceState, null));
        return kotlin.Unit.INSTANCE;
    }
}
