/*
 * Opens an APK file for installation on behalf of SplashActivity. invoke takes a file path, turns
 * it into a content URI through the FileProvider authority com.live.qiusuba.file_provider, and
 * starts a VIEW intent typed as an Android package archive.
 */
package com.live.qiusuba;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

// APK安装处理 📲
public final class ApkInstallHandler extends FunctionReferenceImpl implements Function1 {
    public ApkInstallHandler(SplashActivity splashActivity) {
        // The reference describes SplashActivity.installApk taking one String; the activity passed
        // here becomes the receiver that invoke uses both to build the URI and to start the
        // intent.
        super(1, splashActivity, SplashActivity.class, "installApk", "installApk(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        SplashActivity this_installApk = (SplashActivity) this.receiver;
        this_installApk.getClass();
        Intent intent = new Intent();
        intent.addFlags(268435456);
        intent.addFlags(1);
        intent.addFlags(2);
        intent.setAction("android.intent.action.VIEW");
        File file = new File(p0);
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is configured to share, so no intent is started in that case.
        Uri uri = FileProvider.getUriForFile(this_installApk, "com.live.qiusuba.file_provider", file);
        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026           file\n        )");
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        this_installApk.startActivity(intent);
        return Unit.INSTANCE;
    }
}
