/*
 * Singleton of sample content: a list built by b_2.w0 from six fixed VideoInfo entries, and
 * SearchData, a supplier that yields a MediaSearchResp from fixed JSON. Both are set at class
 * load. The list is shared, while the supplier calls Gson again on each invoke.
 */
package com.live.qiusubasdk.data;

import com.google.gson.internal.b_2;
import com.live.qiusubasdk.remote.resp.MediaSearchResp;

import java.util.List;

import x8.a_2;

public final class Mock {
    private static final List<VideoInfo> MainVideoListData;
    public static final int $stable = 8;
    public static final Mock INSTANCE = new Mock();
    /**
     * Only the supplier is stored here; no JSON is touched until a caller invokes it.
     */
    private static final a_2<MediaSearchResp> SearchData = SearchDataSupplier.INSTANCE;

    static {
        // Entry types are 电视剧, 电影 and 综艺, all keys of Global's category map. Among the three
        // boolean arguments at most one is true per entry, and three entries have none.
        MainVideoListData = b_2.w0(new VideoInfo[]{new VideoInfo("凌云志", "335", "39:55", "废柴妖猴开挂逆袭", null, null, "电视剧", "更新至8集", true, false, false, "https://pic1.zykpic.com/upload/vod/2023-01-01/16725561771.jpg", null, null, null, null, null, null, null, null, 1046064, null), new VideoInfo("隐形战队", "335", "39:55", "特警街头激战悍匪", "30集全", null, "电视剧", null, false, true, false, "https://pic1.zykpic.com/upload/vod/2023-04-02/16803945881.jpg", null, null, null, null, null, null, null, null, 1045920, null), new VideoInfo("古惑仔3只手遮天", "335", "39:55", "古惑仔系列伤感之作", "9.0", null, "电影", "04-48期", false, false, false, "https://pic1.zykpic.com/upload/vod/2023-04-08/16809135201.jpg", null, null, null, null, null, null, null, null, 1046304, null), new VideoInfo("2023必追的宝藏古装喜剧", "335", "39:55", "廖凡白羽正义接力", null, null, "综艺", "04-48期", false, false, true, "https://pic1.zykpic.com/upload/vod/2023-04-06/202304061680711444.jpg", null, null, null, null, null, null, null, null, 1045296, null), new VideoInfo("完美受害人", "335", "39:55", "连环凶案全程烧脑", "7.1", null, "电影", "04-48期", false, false, false, "https://pic1.zykpic.com/upload/vod/2022-10-11/16655016121.jpg", null, null, null, null, null, null, null, null, 1046304, null), new VideoInfo("玫瑰行者", "335", "39:55", "女卧底孤身端毒窝", "7.1", null, "电视剧", "24集全", false, false, false, "https://pic1.zykpic.com/upload/vod/2022-04-17/165013481613.jpg", null, null, null, null, null, null, null, null, 1046304, null)});
    }

    private Mock() {
    }

    public final List<VideoInfo> getMainVideoListData() {
        return MainVideoListData;
    }

    public final a_2<MediaSearchResp> getSearchData() {
        return SearchData;
    }
}
