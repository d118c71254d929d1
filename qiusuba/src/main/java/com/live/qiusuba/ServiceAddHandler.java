/*
 * Adds a device to the shared device list and starts casting to it. invoke clears the
 * selected-device state, then appends the device unless the list already holds an equal one. It
 * then calls connectAction with the device, the cast URL and the onCast callback.
 * QrCodeResultHandler builds one of these for each scanned code.
 */
package com.live.qiusuba;

import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;

// 设备添加处理 📺
public final class ServiceAddHandler extends Lambda implements Function1 {
    public final SnapshotStateList<LelinkServiceInfo> devices;
    public final Function3<LelinkServiceInfo, String, Function3<? super CastBean, ? super Integer, ? super Integer, Unit>, Unit> connectAction;
    public final String castUrl;
    public final Function3<CastBean, Integer, Integer, Unit> onCast;
    public final MutableState<LelinkServiceInfo> selected;

    public ServiceAddHandler(SnapshotStateList<LelinkServiceInfo> devices, Function3<? super LelinkServiceInfo, ? super String, ? super Function3<? super CastBean, ? super Integer, ? super Integer, Unit>, Unit> connectAction, String castUrl, Function3<? super CastBean, ? super Integer, ? super Integer, Unit> onCast, MutableState<LelinkServiceInfo> selected) {
        super(1);
        this.devices = devices;
        this.connectAction = (Function3<LelinkServiceInfo, String, Function3<? super CastBean, ? super Integer, ? super Integer, Unit>, Unit>) (Function3) connectAction;
        this.castUrl = castUrl;
        this.onCast = (Function3<CastBean, Integer, Integer, Unit>) onCast;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj) {
        LelinkServiceInfo info = (LelinkServiceInfo) obj;
        Intrinsics.checkNotNullParameter(info, "item");
        // selected is reset to null on every call, before the list or the connection is touched.
        this.selected.setValue(null);
        // contains compares with equals, so handing over the same device twice (say, scanning one
        // code twice) leaves one entry, yet connectAction still runs both times.
        if (!this.devices.contains(info)) {
            this.devices.add(info);
        }
        // A null castUrl throws here after selected is cleared and the device is already in the
        // list, so those changes remain even though no connection is attempted.
        Intrinsics.checkNotNull(this.castUrl);
        this.connectAction.invoke(info, this.castUrl, this.onCast);
        return Unit.INSTANCE;
    }
}
