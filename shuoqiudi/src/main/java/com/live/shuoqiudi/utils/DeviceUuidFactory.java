/*
 * Returns the same UUID on every call once one is stored, and creates and saves it on the first
 * call.
 */
package com.live.shuoqiudi.utils;

import com.blankj.utilcode.util.SPUtils;

import java.util.UUID;

/**
 * This install's device id: made once at random and kept under SPUtils "device_uuid".
 */
public class DeviceUuidFactory {
    private static final String KEY = "device_uuid";

    public UUID getDeviceUuid() {
        String uuid = SPUtils.getInstance().getString(KEY, "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SPUtils.getInstance().put(KEY, uuid);
        }
        // A stored value that is not a UUID string makes fromString throw.
        return UUID.fromString(uuid);
    }
}
