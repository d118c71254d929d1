package com.live.qiusuba.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Process-wide singletons shared by the data layer. Everything here is mutable static state with
 * no locking. The public static fields are what Kotlin callers read as Global.GSON, Global.sharedMedia
 * and Global.categoryCodeDict.
 */
public final class Global {
    public static final String LOG_TAG = "ACCCCCCC";
    public static final Global INSTANCE = new Global();
    public static final Gson GSON = new GsonBuilder().create();
    // 所有参数取 Kotlin 默认值
    public static final SharedMedia sharedMedia = new SharedMedia();
    public static final HashMap<String, String> categoryCodeDict;

    public static final int $stable = 8;

    static {
        // 分类名到分类编码的映射
        Pair[] pairs = {new Pair<>("电影", "5738"), new Pair<>("动漫", "5767"), new Pair<>("综艺", "5758"),
                new Pair<>("电视剧", "5749"), new Pair<>("伦理", "5748")};
        // The capacity is sized for the five pairs so the map never resizes.
        HashMap<String, String> map = new HashMap<>(MapsKt.mapCapacity(5));
        MapsKt.putAll(map, pairs);
        categoryCodeDict = map;
    }

    private Global() {}

    public final HashMap<String, String> getCategoryCodeDict() {
        // Returns the live map, not a copy; callers can mutate the shared table.
        return categoryCodeDict;
    }

    public final Gson getGSON() {
        return GSON;
    }

    public final SharedMedia getSharedMedia() {
        return sharedMedia;
    }
}
