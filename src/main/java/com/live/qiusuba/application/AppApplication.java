package com.live.qiusuba.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.activity.p_2;

import com.pgyer.pgyersdk.PgyerSDKManager;

import crash.CrashHandler;

import h4.f_2;

import h6.b_2;
import h6.c_2;

import app.imageloader.a_2;
import app.imageloader.g_2;
import app.imageloader.h_2;
import app.imageloader.i_2;

import t3.m_2;
import t3.n_2;

/**
 * Supplies the app-wide image loader; the host calls a() on demand and builds a fresh instance
 * each time.
 */
public final class AppApplication extends Application implements h_2 {
    @Override
    public final i_2 a() {
        g_2.a_2 builder = new g_2.a_2(this);
        a_2.a_3 componentsBuilder = new a_2.a_3();
        // 按系统版本选择不同的解码工厂
        componentsBuilder.a(Build.VERSION.SDK_INT >= 28 ? new n_2.a_2() : new m_2.a_2());
        builder.f = componentsBuilder.d();
        builder.c = p_2.V(new h6.a_2(this));
        builder.d = p_2.V(new b_2(this));
        builder.e = p_2.V(c_2.b);
        g4.a_2.a_3 factory = new g4.a_2.a_3(100, 2);
        // 复制默认请求选项，只替换第五个参数
        c4.a_2 defaults = builder.b;
        // Every field except the fifth is copied unchanged, so a new slot in the constructor must
        // be threaded through here too.
        builder.b = new c4.a_2(defaults.a, defaults.b, defaults.c, defaults.d, factory, defaults.f, defaults.g,
                defaults.h, defaults.i, defaults.j, defaults.k, defaults.l, defaults.m, defaults.n, defaults.o);
        // 复制选项，第三个开关置为 false，其余不变
        f_2 options = builder.g;
        // Keeps options.a, b, d and e while forcing the third flag to false.
        builder.g = new f_2(options.a, options.b, false, options.d, options.e);
        return builder.a();
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Started from attachBaseContext so it runs before onCreate and before any content
        // provider.
        new PgyerSDKManager.Init().setContext(this).start();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Installed after super.onCreate, so any handler set earlier is replaced.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }
}
