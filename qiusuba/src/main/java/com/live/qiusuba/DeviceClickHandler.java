/*
 * Handles a tap on a discovered cast device: it records an analytics event, then either cancels
 * the current cast or connects to the tapped device. The selected state holds the chosen device,
 * and this class only ever clears it.
 */
package com.live.qiusuba;

import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// 设备点击处理 🎮
public final class DeviceClickHandler extends Lambda implements Function1 {
    public final ScreenCastActivity activity;
    public final Function3<LelinkServiceInfo, String, Function3<? super CastBean, ? super Integer, ? super Integer, Unit>, Unit> connectAction;
    public final String castUrl;
    public final Function3<CastBean, Integer, Integer, Unit> onCast;
    public final MutableState<LelinkServiceInfo> selected;

    public DeviceClickHandler(ScreenCastActivity screenCastActivity, PlayLaunchLambda playLaunchLambda, String castUrl, CastErrorHandler castErrorHandler, MutableState<LelinkServiceInfo> selected) {
        super(1);
        this.activity = screenCastActivity;
        // The cast through raw Function3 lets PlayLaunchLambda be stored under the generic type
        // without a compile-time check.
        this.connectAction = (Function3<LelinkServiceInfo, String, Function3<? super CastBean, ? super Integer, ? super Integer, Unit>, Unit>) (Function3) playLaunchLambda;
        this.castUrl = castUrl;
        this.onCast = castErrorHandler;
        this.selected = selected;
    }

    /**
     * Tapping the device already held in selected clears it and stops casting. Tapping any other
     * device connects to it with castUrl.
     */
    @Override
    public final Object invoke(Object obj) {
        LelinkServiceInfo it = (LelinkServiceInfo) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The event is tracked on every tap, before either branch runs.
        analytics.EventTracker.INSTANCE.track("投屏选择TV", "按钮", "点击");
        // areEqual accepts null and compares with equals, so while nothing is selected a tap
        // always takes the connect branch.
        if (Intrinsics.areEqual(this.selected.getValue(), it)) {
            this.selected.setValue(null);
            ScreenCastActivity.stopCast(this.activity);
        } else {
            // selected is not changed on this path.
            Intrinsics.checkNotNull(this.castUrl);
            // A null castUrl throws at the check above before any connection starts.
            this.connectAction.invoke(it, this.castUrl, this.onCast);
        }
        return Unit.INSTANCE;
    }
}
