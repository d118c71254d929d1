/*
 * A zero-argument function object: each invoke hands a fixed JSON text and MediaSearchResp.class
 * to the b method of Global's shared Gson and casts what comes back. The single INSTANCE is what
 * Mock.SearchData holds.
 */
package com.live.qiusubasdk.data;

import com.google.gson.Gson;
import com.live.qiusubasdk.remote.resp.MediaSearchResp;

import x8.a_2;

import y8.l_2;

final class SearchDataSupplier extends l_2<MediaSearchResp> implements a_2<MediaSearchResp> {
    public static final SearchDataSupplier INSTANCE = new SearchDataSupplier();

    public SearchDataSupplier() {
        // The 0 matches invoke, which takes no arguments.
        super(0);
    }

    @Override // x8.a
    public final MediaSearchResp invoke() {
        Gson gson = Global.INSTANCE.getGSON();
        // Class.cast passes null through and throws ClassCastException for another type. In the
        // sample, AF2 and AF5 carry JSON arrays escaped inside string values, AF3 is null, and pg
        // is quoted while ps and total_pg are bare numbers.
        return MediaSearchResp.class.cast(gson.b("\n                {\n    \"code\": 0,\n    \"data\": {\n        \"list\": [\n            {\n                \"AF2\": \"[{\\\"TagName\\\": \\\"英国\\\", \\\"TagType\\\": 1, \\\"TagNamePinYin\\\": \\\"yingguo\\\"}]\",\n                \"AF3\": null,\n                \"AF5\": \"[{\\\"TagName\\\": \\\"剧情\\\", \\\"TagType\\\": 4, \\\"TagNamePinYin\\\": \\\"juqing\\\"}, {\\\"TagName\\\": \\\"传记\\\", \\\"TagType\\\": 4, \\\"TagNamePinYin\\\": \\\"chuanji\\\"}, {\\\"TagName\\\": \\\"历史\\\", \\\"TagType\\\": 4, \\\"TagNamePinYin\\\": \\\"lishi\\\"}]\",\n                \"ArtSummary\": \"这部虚构剧集基于历史事件创作，戏剧化地讲述了伊丽莎白二世女王的故事，以及塑造了其统治时期的政治和私人事件。\",\n                \"CurrentPlayNum\": \"第10集\",\n                \"ID\": 986002,\n                \"ImgUrl\": \"https://xinlangtupian.com/cover/ca20e1d8e1d19a92fbfc28f0b467dd5b.jpg\",\n                \"Keyword\": \"2022\",\n                \"Score\": \"8.0\",\n                \"Title\": \"王冠 第五季\"\n            }\n        ],\n        \"pg\": \"2\",\n        \"ps\": 30,\n        \"total_pg\": 52\n    }\n}\n", MediaSearchResp.class));
    }
}
