/*
 * No-argument action for the cast screen. If no device is selected in the shared state it finishes
 * the activity; otherwise it sets the connected state to true.
 */
package com.live.qiusuba;

import androidx.compose.runtime.MutableState;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectCheckAction extends Lambda implements Function0 {
    public final MutableState<Boolean> connectedState;
    public final MutableState<LelinkServiceInfo> deviceState;
    public final ScreenCastActivity activity;

    public ConnectCheckAction(ScreenCastActivity activity, MutableState<LelinkServiceInfo> deviceState, MutableState<Boolean> connectedState) {
        super(0);
        this.activity = activity;
        this.deviceState = deviceState;
        this.connectedState = connectedState;
    }

    @Override
    public final Object invoke() {
        // A null device, such as CastErrorHandler leaves after an error, ends the screen instead
        // of marking it connected.
        if (this.deviceState.getValue() == null) {
            this.activity.finish();
        } else {
            this.connectedState.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
