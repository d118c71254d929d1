package com.live.qiusuba;

import android.util.Log;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import f0.MutableState;
import j7.Function1;
import j7.Function3;
import k7.Intrinsics;
import k7.Lambda;
import o0.SnapshotStateList;
import y6.Unit;

// 二维码结果处理 📷
public final class QrCodeResultHandler extends Lambda implements Function1 {
    public final ScreenCastActivity activity;
    public final SnapshotStateList<LelinkServiceInfo> devices;
    public final Function3<LelinkServiceInfo, String, Function3<? super CastBean, ? super Integer, ? super Integer, Unit>, Unit> connectAction;
    public final String castUrl;
    public final Function3<CastBean, Integer, Integer, Unit> onCast;
    public final MutableState<LelinkServiceInfo> selected;

    /**
     * Keeps everything needed to build a fresh ServiceAddHandler for each scanned code.
     */
    public QrCodeResultHandler(ScreenCastActivity screenCastActivity, SnapshotStateList<LelinkServiceInfo> snapshotStateList, PlayLaunchLambda playLaunchLambda, String str, CastErrorHandler castErrorHandler, MutableState<LelinkServiceInfo> mutableState) {
        super(1);
        this.activity = screenCastActivity;
        this.devices = snapshotStateList;
        this.connectAction = (Function3<LelinkServiceInfo, String, Function3<? super CastBean, ? super Integer, ? super Integer, Unit>, Unit>) (Function3) playLaunchLambda;
        this.castUrl = str;
        this.onCast = castErrorHandler;
        this.selected = mutableState;
    }

    /**
     * A new ServiceAddHandler is made per call, so scans share only devices and selected.
     */
    @Override
    public final Object l(Object obj) {
        String it = (String) obj;
        Intrinsics.f(it, "it");
        ServiceAddHandler serviceAddHandler = new ServiceAddHandler(this.devices, this.connectAction, this.castUrl, this.onCast, this.selected);
        ScreenCastActivity this$0 = this.activity;
        this$0.getClass();
        // Logs the full scanned text before handing it to the SDK.
        Log.d("ACCCCCCC", "LelinkSourceSDK addQRCodeToLelinkServiceInfo ".concat(it));
        // The handler and this activity go to m4.q_2 together with the scanned text. This method
        // returns Unit whatever the lookup yields.
        LelinkSourceSDK.getInstance().addQRCodeToLelinkServiceInfo(it, new m4.q_2(serviceAddHandler, 4, this$0));
        return Unit.a;
    }
}
