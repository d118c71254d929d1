/*
 * Sets up process-wide services when the app starts and acts as the factory Coil uses for image
 * loaders. attachBaseContext starts the Pgyer SDK, and onCreate installs CrashHandler as the
 * default uncaught-exception handler for all threads. newImageLoader builds a loader with a
 * decoder chosen by API level, caches that are created lazily, OkHttp for network calls and a 100
 * ms crossfade.
 */
package com.live.qiusuba.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.pgyer.pgyersdk.PgyerSDKManager;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;

import crash.CrashHandler;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Supplies the app-wide image loader; Coil calls newImageLoader() on demand and builds a fresh instance
 * each time.
 */
public final class AppApplication extends Application implements ImageLoaderFactory {
    @Override
    public final ImageLoader newImageLoader() {
        ImageLoader.Builder builder = new ImageLoader.Builder(this);
        ComponentRegistry.Builder componentsBuilder = new ComponentRegistry.Builder();
        // 按系统版本选择不同的解码工厂
        componentsBuilder.add(Build.VERSION.SDK_INT >= 28 ? new ImageDecoderDecoder.Factory() : new GifDecoder.Factory());
        builder.components(componentsBuilder.build());
        // Both caches are passed as lambdas, so Coil builds them only when it first needs them,
        // not when the loader is built.
        builder.memoryCache(() -> new MemoryCache.Builder(this).build());
        // Decoded images go to an "image_cache" folder inside the app's cache directory.
        builder.diskCache(() -> new DiskCache.Builder().directory(new File(getCacheDir(), "image_cache")).build());
        // Each loader this factory builds gets its own new OkHttpClient; no client is shared
        // between loaders.
        builder.callFactory(() -> new OkHttpClient());
        builder.crossfade(100);
        // Cache headers of the responses are not respected.
        builder.respectCacheHeaders(false);
        return builder.build();
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs before onCreate and passes the Application itself as the context.
        new PgyerSDKManager.Init().setContext(this).start();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Threads with no handler of their own send uncaught exceptions here.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }
}
