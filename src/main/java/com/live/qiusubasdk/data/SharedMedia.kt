/*
 * Holds the shared per-category video lists and their label lists, plus llMovies, five ID columns
 * that setLlMovies extends and keeps free of cross-column duplicates.
 */
package com.live.qiusubasdk.data

import d8.g_2

data class SharedMedia(
    var poster: List<VideoInfo> = listOf(),
    var dy: List<VideoInfo> = listOf(),
    var dsj: List<VideoInfo> = listOf(),
    var zy: List<VideoInfo> = listOf(),
    var dm: List<VideoInfo> = listOf(),
    var ll: List<VideoInfo> = listOf(),

    var dyLabels: List<g_2> = listOf(),
    var dsjLabels: List<g_2> = listOf(),
    var zyLabels: List<g_2> = listOf(),
    var dmLabels: List<g_2> = listOf(),
    var llLabels: List<g_2> = listOf(),

    val llMovies: MutableList<List<Int>> = MutableList(5, init = { idx -> listOf() })

)
