/*
 * Holds fixed sample data for the data layer: a prebuilt list of video entries for the main screen
 * and a supplier that yields a canned search response. Both are static fields built once when the
 * class loads, and the singleton's getters hand them out unchanged. The search supplier is
 * MockSearchData, which parses its embedded JSON with the shared Gson from Global.
 */
package com.live.qiusuba.data;

import com.live.qiusuba.remote.resp.MediaSearchResp;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Fixed sample data. Image URLs point at remote hosts, so covers need network access to show.
 */
public final class Mock {
    /**
     * The constructor is private, so callers reach both getters through this one instance.
     */
    public static final Mock INSTANCE = new Mock();
    public static final int $stable = 8;

    private Mock() {}

    // 未给出的参数取 Kotlin 的默认值（空串、空列表）
    private static final List<VideoInfo> MainVideoListData = CollectionsKt.listOf(new VideoInfo[]{
            new VideoInfo("凌云志", "335", "39:55", "废柴妖猴开挂逆袭", "", "", "电视剧", "更新至8集", true, false,
                    false, "https://pic1.zykpic.com/upload/vod/2023-01-01/16725561771.jpg", "", "", "", CollectionsKt.emptyList(),
                    CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()),
            new VideoInfo("隐形战队", "335", "39:55", "特警街头激战悍匪", "30集全", "", "电视剧", "", false, true,
                    false, "https://pic1.zykpic.com/upload/vod/2023-04-02/16803945881.jpg", "", "", "", CollectionsKt.emptyList(),
                    CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()),
            new VideoInfo("古惑仔3只手遮天", "335", "39:55", "古惑仔系列伤感之作", "9.0", "", "电影", "04-48期", false,
                    false, false, "https://pic1.zykpic.com/upload/vod/2023-04-08/16809135201.jpg", "", "", "",
                    CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()),
            new VideoInfo("2023必追的宝藏古装喜剧", "335", "39:55", "廖凡白羽正义接力", "", "", "综艺", "04-48期",
                    false, false, true, "https://pic1.zykpic.com/upload/vod/2023-04-06/202304061680711444.jpg", "",
                    "", "", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()),
            new VideoInfo("完美受害人", "335", "39:55", "连环凶案全程烧脑", "7.1", "", "电影", "04-48期", false,
                    false, false, "https://pic1.zykpic.com/upload/vod/2022-10-11/16655016121.jpg", "", "", "",
                    CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()),
            new VideoInfo("玫瑰行者", "335", "39:55", "女卧底孤身端毒窝", "7.1", "", "电视剧", "24集全", false, false,
                    false, "https://pic1.zykpic.com/upload/vod/2022-04-17/165013481613.jpg", "", "", "", CollectionsKt.emptyList(),
                    CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});


    /**
     * A supplier rather than a value, so every call parses a fresh response.
     */
    private static final Function0<MediaSearchResp> SearchData = MockSearchData.INSTANCE;

    /**
     * The entries' category names, such as 电视剧, 电影 and 综艺, are keys of Global.categoryCodeDict.
     * Fields the sample leaves unset hold empty strings or empty lists, so callers need no null
     * checks on them.
     */
    public final List<VideoInfo> getMainVideoListData() {
        // The shared list is returned to callers without copying.
        return MainVideoListData;
    }

    /**
     * Callers must invoke the returned function to get a response. Because the JSON is parsed
     * inside invoke, a parse error would be thrown at that call rather than when this class loads.
     */
    public final Function0<MediaSearchResp> getSearchData() {
        return SearchData;
    }
}
