package com.live.qiusuba;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Takes device, url and callback and launches the cast coroutine in the given scope.
 */
public final class PlayLaunchLambda extends k7.Lambda implements j7.Function3 {
    public final ScreenCastActivity activity;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final f0.MutableState<LelinkServiceInfo> serviceState;

    public PlayLaunchLambda(kotlinx.coroutines.CoroutineScope scope, ScreenCastActivity activity, f0.MutableState<LelinkServiceInfo> serviceState) {
        super(3);
        this.scope = scope;
        this.activity = activity;
        this.serviceState = serviceState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The coroutine is not awaited, so this returns before casting starts.
        kotlinx.coroutines.g_2.b(this.scope, null, 0, new ScreenCastPlayCoroutine((LelinkServiceInfo) obj, this.activity, (String) obj2, (j7.Function3) obj3, this.serviceState, null), 3);
        return y6.Unit.INSTANCE;
    }
}
