/*
 * Handles a scanned QR code string on a ScreenCastActivity. It asks LelinkSourceSDK to turn the
 * code into a device, and a device that is found goes to a ServiceAddHandler. That handler is
 * built from the device list, connect action, cast URL, cast callback and selected-device state
 * given to this object's constructor. ServiceAddHandler then adds the device to the list and
 * connects to it.
 */
package com.live.qiusuba;

import android.util.Log;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;

// 二维码结果处理 📷
public final class QrCodeResultHandler extends Lambda implements Function1 {
    public final ScreenCastActivity activity;
    public final SnapshotStateList<LelinkServiceInfo> devices;
    public final Function3<LelinkServiceInfo, String, Function3<? super CastBean, ? super Integer, ? super Integer, Unit>, Unit> connectAction;
    public final String castUrl;
    public final Function3<CastBean, Integer, Integer, Unit> onCast;
    public final MutableState<LelinkServiceInfo> selected;

    public QrCodeResultHandler(ScreenCastActivity screenCastActivity, SnapshotStateList<LelinkServiceInfo> devices, PlayLaunchLambda playLaunchLambda, String castUrl, CastErrorHandler castErrorHandler, MutableState<LelinkServiceInfo> selected) {
        super(1);
        this.activity = screenCastActivity;
        this.devices = devices;
        // The PlayLaunchLambda is cast through raw Function3, so at runtime only its being a
        // Function3 is checked; its argument types are checked only when it is invoked.
        this.connectAction = (Function3<LelinkServiceInfo, String, Function3<? super CastBean, ? super Integer, ? super Integer, Unit>, Unit>) (Function3) playLaunchLambda;
        this.castUrl = castUrl;
        this.onCast = castErrorHandler;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // A fresh ServiceAddHandler is built for each scanned code, capturing the current field
        // values, and it is created before the lookup so the SDK callback can reach it.
        ServiceAddHandler serviceAddHandler = new ServiceAddHandler(this.devices, this.connectAction, this.castUrl, this.onCast, this.selected);
        ScreenCastActivity this$0 = this.activity;
        this$0.getClass();
        // Logs the raw code under the tag ACCCCCCC before any lookup happens, so codes that find
        // no device still appear in the log.
        Log.d("ACCCCCCC", "LelinkSourceSDK addQRCodeToLelinkServiceInfo ".concat(it));
        // The device the code names is added on this activity's main thread; a code that names no
        // device adds nothing. This method returns Unit whatever the lookup yields.
        LelinkSourceSDK.getInstance().addQRCodeToLelinkServiceInfo(it, device -> {
            if (device != null) this$0.runOnUiThread(() -> serviceAddHandler.invoke(device));
        });
        return Unit.INSTANCE;
    }
}
