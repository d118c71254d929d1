/*
 * Sets up the application once in onCreate: utilcode, logging, the device id, the chat SDK's
 * custom attachment parser and the translation labels, in that order. The Timber check plants the
 * debug tree only when none is planted yet, so a second onCreate in the same process does not log
 * every line twice.
 */
package com.live.shuoqiudi;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.live.shuoqiudi.utils.DeviceUuidFactory;
import com.live.shuoqiudi.widget.cmsg.CustomAttachParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.live.shuoqiudi.utils.FanYiUtils;

import timber.log.Timber;

/**
 * The real application, run by SophixStubApplication (its @SophixEntry): sets up utilcode (SPUtils, toasts,
 * XQ.getApplication()), logging, the device id, the chat's custom attachments (widget/cmsg) and the
 * translation labels (FanYiUtils).
 */
public class CoreApplicationLike extends Application {

    /**
     * Assigned in onCreate, so it stays null until the application has been created.
     */
    public static DeviceUuidFactory deviceUuidFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        deviceUuidFactory = new DeviceUuidFactory();
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        FanYiUtils.init(this);
    }
}
