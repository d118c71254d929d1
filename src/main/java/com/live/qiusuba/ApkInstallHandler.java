package com.live.qiusuba;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import j7.Function1;
import k7.Intrinsics;
import y6.Unit;

import java.io.File;

// APK安装处理 📲
public final class ApkInstallHandler extends k7.j_2 implements Function1 {
    /**
     * Wraps installApk of the given SplashActivity. p0 is the path of the APK file.
     */
    public ApkInstallHandler(SplashActivity splashActivity) {
        super(splashActivity, SplashActivity.class, "installApk", "installApk(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object l(Object obj) {
        String p0 = (String) obj;
        Intrinsics.f(p0, "p0");
        SplashActivity this_installApk = (SplashActivity) this.c;
        int defaultIndex = SplashActivity.DEFAULT_INDEX;
        this_installApk.getClass();
        Intent intent = new Intent();
        // The new-task flag allows starting from a non-activity context. Flags 1 and 2 grant the
        // receiver read and write access to the content URI.
        intent.addFlags(268435456);
        intent.addFlags(1);
        intent.addFlags(2);
        intent.setAction("android.intent.action.VIEW");
        File file = new File(p0);
        // The authority must match the FileProvider declared for this app.
        Uri uri = FileProvider.a(this_installApk, "com.live.qiusuba.file_provider").b(file);
        Intrinsics.e(uri, "getUriForFile(\n         \u2026           file\n        )");
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        this_installApk.startActivity(intent);
        return Unit.a;
    }
}
