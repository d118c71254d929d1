package com.live.shuoqiudi.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.live.shuoqiudi.widget.dialog.DialogLoading;

import java.util.Map;

/**
 * App-wide helpers: the application, the loading dialog over the current screen, JSON and images.
 */
public class XQ {
    private static final Gson GSON = new Gson();
    private static DialogLoading loadingDialog;

    public static Application getApplication() {
        return Utils.getApp();
    }

    /**
     * Shows the loading dialog over the current activity; one dialog at a time.
     */
    public static void showLoadingDialog() {
        Activity activity = AppManagerXQ.get().currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null || loadingDialog.getOwnerActivity() != activity) {
            dismissLoadingDialog();
            loadingDialog = new DialogLoading(activity);
        }
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T mapToBean(Map map, Class<T> clazz) {
        return GSON.fromJson(GSON.toJsonTree(map), clazz);
    }

    public static void loadImageCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadImageCircle(Context context, String url, ImageView imageView, int placeholderId) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()
                .placeholder(placeholderId).error(placeholderId)).into(imageView);
    }

    /** Whether the app runs on an emulator (its Build values are an emulator's), where chat sending is blocked. */
    public static boolean isFeatures() {
        return android.os.Build.FINGERPRINT.startsWith("generic") || android.os.Build.FINGERPRINT.startsWith("unknown")
                || android.os.Build.MODEL.contains("google_sdk") || android.os.Build.MODEL.contains("Emulator")
                || android.os.Build.MODEL.contains("Android SDK built for") || android.os.Build.MANUFACTURER.contains("Genymotion")
                || (android.os.Build.BRAND.startsWith("generic") && android.os.Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(android.os.Build.PRODUCT) || android.os.Build.HARDWARE.contains("goldfish")
                || android.os.Build.HARDWARE.contains("ranchu");
    }
}
