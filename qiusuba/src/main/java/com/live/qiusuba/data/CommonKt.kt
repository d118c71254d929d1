/*
 * Derives display strings from VideoInfo and turns loosely typed tag data into VideoInfoTag lists;
 * both extensions treat a playCountText containing 期 or 集 as an episode count.
 */
package com.live.qiusuba.data

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern

fun VideoInfo.getDisplayText(): String {
    val inputStr = playCountText
    val pat = Pattern.compile("[期集]")
    return if (pat.matcher(inputStr).find()) playCountText else score
}

/**
 * Same check as getDisplayText, but returns null instead of falling back to score.
 */
fun VideoInfo.getPlayListString(): String? {
    val inputStr = playCountText
    val pat = Pattern.compile("[期集]")
    return if (pat.matcher(inputStr).find()) playCountText else null
}

/**
 * Null, blank strings and types other than String or ArrayList give an empty list.
 */
fun transToVideoInfoTag(o: Any?): List<VideoInfoTag> {
    if (o == null) return emptyList()
    val tags = listOf<VideoInfoTag>()
    if (o is String) {
        val itemType = object : TypeToken<List<VideoInfoTag>>() {}.type
        if (o.isBlank()) {
            return emptyList()
        } else {
            return Global.GSON.fromJson(o, itemType)
        }
    }
    if (o is ArrayList<*>) {
        return o.map {
            it as LinkedTreeMap<*, *>
            // A TagType that is not an integer becomes -1.
            VideoInfoTag("${it["TagName"]}", "${it["TagType"]}".toIntOrNull() ?: -1)
        }
    }
    return tags
}
