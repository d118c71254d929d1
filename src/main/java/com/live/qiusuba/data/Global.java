package com.live.qiusuba.data;

import a0.a_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import y6.Pair;

import z6.w_2;

/**
 * Process-wide singletons shared by the data layer. Everything here is mutable static state with
 * no locking.
 */
public final class Global {
    public static final String LOG_TAG = "ACCCCCCC";
    public static final Global INSTANCE = new Global();
    private static final Gson GSON = new GsonBuilder().create();
    // 末尾的 4095 与 null 为 Kotlin 默认参数的掩码与占位
    private static final SharedMedia SharedMedia = new SharedMedia(null, null, null, null, null, null, null, null,
            null, null, null, null, 4095, null);
    private static final HashMap<String, String> CategoryCodeDict;

    public static final int $stable = 8;

    static {
        // 分类名到分类编码的映射
        Pair[] pairs = {new Pair<>("电影", "5738"), new Pair<>("动漫", "5767"), new Pair<>("综艺", "5758"),
                new Pair<>("电视剧", "5749"), new Pair<>("伦理", "5748")};
        // The capacity is sized for the five pairs so the map never resizes.
        HashMap<String, String> map = new HashMap<>(a_2.F(5));
        w_2.U(map, pairs);
        CategoryCodeDict = map;
    }

    private Global() {}

    public final HashMap<String, String> getCategoryCodeDict() {
        // Returns the live map, not a copy; callers can mutate the shared table.
        return CategoryCodeDict;
    }

    public final Gson getGSON() {
        return GSON;
    }

    public final SharedMedia getSharedMedia() {
        return SharedMedia;
    }
}
