/*
 * Provides a zero-argument function that parses a fixed JSON search response with the shared Gson
 * instance and returns it as a MediaSearchResp.
 */
package com.live.qiusuba.data;

import com.live.qiusuba.remote.resp.MediaSearchResp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MockSearchData extends Lambda<MediaSearchResp> implements Function0<MediaSearchResp> {
    /**
     * This single shared instance can be passed wherever a Function0 is expected.
     */
    public static final MockSearchData INSTANCE = new MockSearchData();

    public MockSearchData() {
        // An arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final MediaSearchResp invoke() {
        // The JSON holds one list entry. Its AF2 and AF5 fields are tag arrays stored as escaped
        // JSON text inside strings, not as nested objects. Also, pg is a string while ps and
        // total_pg are numbers.
        return Global.INSTANCE.getGSON().fromJson("\n                {\n    \"code\": 0,\n    \"data\": {\n        \"list\": [\n            {\n                \"AF2\": \"[{\\\"TagName\\\": \\\"英国\\\", \\\"TagType\\\": 1, \\\"TagNamePinYin\\\": \\\"yingguo\\\"}]\",\n                \"AF3\": null,\n                \"AF5\": \"[{\\\"TagName\\\": \\\"剧情\\\", \\\"TagType\\\": 4, \\\"TagNamePinYin\\\": \\\"juqing\\\"}, {\\\"TagName\\\": \\\"传记\\\", \\\"TagType\\\": 4, \\\"TagNamePinYin\\\": \\\"chuanji\\\"}, {\\\"TagName\\\": \\\"历史\\\", \\\"TagType\\\": 4, \\\"TagNamePinYin\\\": \\\"lishi\\\"}]\",\n                \"ArtSummary\": \"这部虚构剧集基于历史事件创作，戏剧化地讲述了伊丽莎白二世女王的故事，以及塑造了其统治时期的政治和私人事件。\",\n                \"CurrentPlayNum\": \"第10集\",\n                \"ID\": 986002,\n                \"ImgUrl\": \"https://xinlangtupian.com/cover/ca20e1d8e1d19a92fbfc28f0b467dd5b.jpg\",\n                \"Keyword\": \"2022\",\n                \"Score\": \"8.0\",\n                \"Title\": \"王冠 第五季\"\n            }\n        ],\n        \"pg\": \"2\",\n        \"ps\": 30,\n        \"total_pg\": 52\n    }\n}\n", MediaSearchResp.class);
    }
}
