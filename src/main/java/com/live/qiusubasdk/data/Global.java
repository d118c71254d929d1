/*
 * Process-wide singleton whose static initializer builds one Gson, one SharedMedia, the five-entry
 * map from category name to code, and an isFromApp flag that starts true. Getters hand back these
 * same objects, so a change to the returned map is seen by every caller.
 */
package com.live.qiusubasdk.data;

import c2.j_2;

import com.google.gson.Gson;
import com.google.gson.d_2;

import java.util.HashMap;

import l8.e_2;

import m8.x_2;

public final class Global {
    public static final Global INSTANCE = new Global();
    /**
     * Same text as ScreenCastActivity's private LOG_TAG, so both log under one tag.
     */
    public static final String LOG_TAG = "ACCCCCCC";
    private static final HashMap<String, String> CategoryCodeDict;
    private static final Gson GSON;
    public static final int $stable = 8;
    private static final SharedMedia SharedMedia;
    private static boolean isFromApp;

    static {
        d_2 builder = new d_2();
        GSON = builder.a();
        // 4095 marks every constructor argument as defaulted
        SharedMedia = new SharedMedia(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
        e_2[] categories = {new e_2("电影", "5738"), new e_2("动漫", "5767"), new e_2("综艺", "5758"), new e_2("电视剧", "5749"), new e_2("伦理", "5748")};
        HashMap<String, String> map = new HashMap<>(j_2.E(5));
        // CategoryActivity tests header names against this map's key set, so renaming a key
        // changes which headers count as categories.
        x_2.Q(map, categories);
        CategoryCodeDict = map;
        isFromApp = true;
    }

    private Global() {
    }

    public final HashMap<String, String> getCategoryCodeDict() {
        return CategoryCodeDict;
    }

    public final Gson getGSON() {
        return GSON;
    }

    public final SharedMedia getSharedMedia() {
        return SharedMedia;
    }

    public final boolean isFromApp() {
        return isFromApp;
    }

    public final void setFromApp(boolean fromApp) {
        isFromApp = fromApp;
    }
}
