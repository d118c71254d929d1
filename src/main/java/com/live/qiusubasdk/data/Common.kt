/*
 * Picks display text from a VideoInfo's play-count text or score, and converts a loosely typed tag
 * value, either JSON text or an already parsed list of maps, into VideoInfoTag objects.
 */
package com.live.qiusubasdk.data

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

val VideoInfo.displayText get() = if (playCountText.contains("[期集]".toRegex())) playCountText else score
val VideoInfo.playListString get() = if (playCountText.contains("[期集]".toRegex())) playCountText else null

fun transToVideoInfoTag(lst:Any?):List<VideoInfoTag>{
    return when(lst){
        null->return listOf()
        is String -> {
            val targetType = object : TypeToken<List<VideoInfoTag>>() {}.type
            if (lst.isBlank()) listOf() else Global.INSTANCE.getGSON().fromJson(lst, targetType)
        }
        is ArrayList<*>->{
            lst.map {
                val tag = it as LinkedTreeMap<*, *>
                // Missing keys print as "null", and a TagType that isn't an integer, such as
                // "null", becomes -1, while "3" becomes 3.
                VideoInfoTag("${tag["TagName"]}","${tag["TagType"]}".toIntOrNull() ?: -1)
            }
        }
        else -> listOf()
    }
}
