package com.live.qiusuba;

import android.util.Log;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Coroutine that starts casting the given url to one chosen device.
 */
@e7.DebugMetadata(c = "com.live.qiusuba.ScreenCastActivity$onCreate$1$1$2$playAsync$1$1", f = "ScreenCastActivity.kt", l = {}, m = "invokeSuspend")
public final class ScreenCastPlayCoroutine extends e7.SuspendLambda implements j7.Function2 {
    public final ScreenCastActivity activity;
    public final j7.Function3<CastBean, Integer, Integer, y6.Unit> castCallback;
    public final LelinkServiceInfo lelinkService;
    public final f0.MutableState<LelinkServiceInfo> serviceState;
    public final String url;

    public ScreenCastPlayCoroutine(LelinkServiceInfo lelinkService, ScreenCastActivity activity, String url, j7.Function3<? super CastBean, ? super Integer, ? super Integer, y6.Unit> castCallback, f0.MutableState<LelinkServiceInfo> serviceState, c7.Continuation<? super ScreenCastPlayCoroutine> continuation) {
        super(2, (c7.Continuation) continuation);
        this.lelinkService = lelinkService;
        this.activity = activity;
        this.url = url;
        this.castCallback = (j7.Function3<CastBean, Integer, Integer, y6.Unit>) castCallback;
        this.serviceState = serviceState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a0.a_2.P(obj);
        // The chosen device is recorded before playback starts, so the UI shows it even if the
        // start call fails.
        this.serviceState.setValue(this.lelinkService);
        // Any running cast is stopped first so the new session does not overlap the old one.
        ScreenCastActivity.stopCast(this.activity);
        Log.d("ACCCCCCC", "play " + this.lelinkService);
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        String str = this.url;
        lelinkPlayerInfo.setUrl(str);
        lelinkPlayerInfo.setType(102);
        // The url is set twice with the same value; the second call does not change the result.
        lelinkPlayerInfo.setUrl(str);
        lelinkPlayerInfo.setLelinkServiceInfo(this.lelinkService);
        // The listener is replaced on every play, so only the most recent callback receives cast
        // events.
        LelinkSourceSDK.getInstance().setNewPlayListener(new g6.g_2(this.castCallback));
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
        return y6.Unit.INSTANCE;
    }

    @Override
    public final c7.Continuation<y6.Unit> create(Object obj, c7.Continuation<?> continuation) {
        return (c7.Continuation<y6.Unit>) (c7.Continuation) new ScreenCastPlayCoroutine(this.lelinkService, this.activity, this.url, this.castCallback, this.serviceState, (c7.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScreenCastPlayCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (c7.Continuation) continuation)).invokeSuspend(y6.Unit.INSTANCE);
    }
}
