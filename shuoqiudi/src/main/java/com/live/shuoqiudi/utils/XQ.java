/*
 * Gathers helpers used across the app. It provides a shared Gson for JSON and for turning maps
 * into entities, and one loading dialog tied to the activity that AppManagerXQ reports as current.
 * It also loads images with Glide, makes MD5 text, shows toasts, and builds country and phone
 * checks on libphonenumber. The loading dialog is a single static field, so showLoadingDialog and
 * dismissLoadingDialog act on the same dialog wherever they are called.
 */
package com.live.shuoqiudi.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.live.shuoqiudi.entity.EntryCountry;
import com.live.shuoqiudi.widget.dialog.DialogLoading;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide helpers: the application, the loading dialog over the current screen, JSON and images.
 */
public class XQ {
    /**
     * One Gson serves every call, and Gson instances can be shared across threads.
     */
    private static final Gson GSON = new Gson();
    /**
     * Holds the dialog last shown; it is kept after being dismissed and is reused while the
     * current activity is still its owner.
     */
    private static DialogLoading loadingDialog;

    public static Application getApplication() {
        return Utils.getApp();
    }

    /**
     * Shows the loading dialog over the current activity; one dialog at a time.
     */
    public static void showLoadingDialog() {
        Activity activity = AppManagerXQ.get().currentActivity();
        // With no activity, or with one that is finishing, nothing is shown, because the dialog
        // needs a live window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog owned by another activity is dismissed and replaced, so the dialog always
        // appears over the current screen.
        if (loadingDialog == null || loadingDialog.getOwnerActivity() != activity) {
            dismissLoadingDialog();
            loadingDialog = new DialogLoading(activity);
        }
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        // Does nothing when no dialog exists or it is already hidden, and the field keeps its
        // dialog.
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

    /** A JSON array as a list of the given class's objects. */
    public static <T> List<T> jsonToArrayList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // The text is first read as a JSON array, and then each element is converted to the class
        // on its own.
        for (com.google.gson.JsonElement e : GSON.fromJson(json, com.google.gson.JsonArray.class)) {
            list.add(GSON.fromJson(e, clazz));
        }
        return list;
    }

    public static <T> T mapToBean(Map map, Class<T> clazz) {
        // Going through a JSON tree lets Gson match keys to fields and fit the map's Double
        // numbers, such as 3.0, into the entity's int fields.
        return GSON.fromJson(GSON.toJsonTree(map), clazz);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadImageCircle(Context context, String url, ImageView imageView, int placeholderId) {
        // The placeholder also stands in when loading fails.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()
                .placeholder(placeholderId).error(placeholderId)).into(imageView);
    }

    /** The image with rounded corners (8 px), the placeholder while it loads or when it fails. */
    public static void loadImageRadius(Context context, String url, ImageView imageView, int placeholderId) {
        // The 8 is a radius in pixels, not in dp.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(8))
                .placeholder(placeholderId).error(placeholderId)).into(imageView);
    }

    /** The text's MD5 as 32 lowercase hex digits. */
    public static String getMD5String(String text) {
        // EncryptUtils gives uppercase hex; lowering it with Locale.ROOT keeps the result the same
        // whatever the device language is.
        return EncryptUtils.encryptMD5ToString(text).toLowerCase(Locale.ROOT);
    }

    public static void toast(String text) {
        ToastUtils.showShort(text);
    }

    /**
     * The device's country (its locale's region, China when it names none).
     */
    public static EntryCountry getCountryCode() {
        String region = Locale.getDefault().getCountry();
        return country(region.isEmpty() ? "CN" : region);
    }

    /**
     * Every region the phone number library knows, by calling code then name: the same order on each call.
     */
    public static List<EntryCountry> getSupportedCountryCodeList() {
        List<EntryCountry> list = new ArrayList<>();
        for (String region : PhoneNumberUtil.getInstance().getSupportedRegions()) {
            list.add(country(region));
        }
        // Regions that share a calling code, as US and CA share 1, are ordered by display name,
        // and that name depends on the device language.
        list.sort(Comparator.comparingInt((EntryCountry c) -> c.code).thenComparing(c -> c.displayCountry));
        return list;
    }

    private static EntryCountry country(String region) {
        // The name is the region's display name in the device's default language.
        return new EntryCountry(PhoneNumberUtil.getInstance().getCountryCodeForRegion(region),
                new Locale("", region).getDisplayCountry());
    }

    /**
     * Whether the number in international form (+8613800000000) is a valid number of the country with that
     * calling code.
     */
    public static boolean isPhoneNumberValid(String phoneNumber, int countryCode) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // The calling code is turned into its main region, which is used both to parse and to
            // check; a number with a leading + is read by its own code and must then belong to
            // that region.
            return util.isValidNumberForRegion(util.parse(phoneNumber, util.getRegionCodeForCountryCode(countryCode)),
                    util.getRegionCodeForCountryCode(countryCode));
        } catch (NumberParseException e) {
            // Text that cannot be parsed as a number counts as invalid.
            return false;
        }
    }

    /** Whether the app runs on an emulator (its Build values are an emulator's), where chat sending is blocked. */
    public static boolean isFeatures() {
        // Any one of these build markers is enough to return true.
        return android.os.Build.FINGERPRINT.startsWith("generic") || android.os.Build.FINGERPRINT.startsWith("unknown")
                || android.os.Build.MODEL.contains("google_sdk") || android.os.Build.MODEL.contains("Emulator")
                || android.os.Build.MODEL.contains("Android SDK built for") || android.os.Build.MANUFACTURER.contains("Genymotion")
                || (android.os.Build.BRAND.startsWith("generic") && android.os.Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(android.os.Build.PRODUCT) || android.os.Build.HARDWARE.contains("goldfish")
                || android.os.Build.HARDWARE.contains("ranchu");
    }
}
