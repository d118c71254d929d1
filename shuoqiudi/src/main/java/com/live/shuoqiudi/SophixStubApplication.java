/*
 * Runs Sophix hot-patch setup before the real application starts. attachBaseContext installs
 * MultiDex and then calls initSophix, which configures the SophixManager singleton with the
 * installed version name, a debug flag and a load-status listener, initializes it, and then
 * queries for a new patch. The nested stub's SophixEntry annotation points Sophix at
 * CoreApplicationLike.
 */
package com.live.shuoqiudi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before initSophix so that classes in secondary dex files can be loaded while
        // Sophix is set up.
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {
        // Stays "0.0.0" if the package lookup throws, because the exception is swallowed.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        // Debug mode is on only when the APK's FLAG_DEBUGGABLE bit is set.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 1: 补丁加载成功，12: 补丁预加载成功，需重启生效
                        if (code == 1) {
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == 12) {
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();
        // Called after initialize(), because the manager has to be configured before it can fetch
        // a patch.
        instance.queryAndLoadNewPatch();
    }

    /**
     *  这里是真正的Application
     */
    @SophixEntry(CoreApplicationLike.class)
    static class RealApplicationStub {
    }
}
