/*
 * Reads and writes ints, booleans and strings in the private preferences file "shuoqiudi", and
 * opens the file through the given context on each call.
 */
package com.live.shuoqiudi.utils;

import android.content.Context;

/**
 * The app's own settings (file "shuoqiudi").
 */
public class SharedPreferencesUtil {
    private static final String FILE = "shuoqiudi";

    public static int getInt(Context context, String key, int defValue) {
        // The default value is returned when the key is absent.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() updates the values in memory at once and writes the file in the background, so a
        // read made right after sees the new value.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key gives null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
