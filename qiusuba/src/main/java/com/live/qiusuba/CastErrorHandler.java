/*
 * Error callback for a cast session. Given a CastBean and two integer codes, it logs them and
 * launches a coroutine in the supplied scope that toasts the codes. It then stops playback through
 * ScreenCastActivity.stopCast and clears the shared selected-device state.
 */
package com.live.qiusuba;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class CastErrorHandler extends Lambda implements Function3 {
    public final CoroutineScope scope;
    public final ScreenCastActivity activity;

    public final MutableState<LelinkServiceInfo> deviceState;

    public CastErrorHandler(CoroutineScope scope, ScreenCastActivity activity, MutableState<LelinkServiceInfo> deviceState) {
        super(3);
        this.scope = scope;
        this.activity = activity;
        this.deviceState = deviceState;
    }

    @Override
    public final Object invoke(Object beanArg, Object whatArg, Object extraArg) {
        CastBean castBean = (CastBean) beanArg;
        // Both codes arrive boxed as Number and are unboxed before they are logged.
        int what = ((Number) whatArg).intValue();
        int extra = ((Number) extraArg).intValue();
        Log.d("ACCCCCCC", "CastBean play onError " + castBean + " " + what + " " + extra);
        // launch does not wait for the toast, so the stop call and the state reset below run right
        // after it is scheduled.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CastErrorToast(this.activity, what, extra, null));
        ScreenCastActivity.stopCast(this.activity);
        // A null device is the state ConnectCheckAction answers by finishing the cast screen.
        this.deviceState.setValue(null);
        return Unit.INSTANCE;
    }
}
