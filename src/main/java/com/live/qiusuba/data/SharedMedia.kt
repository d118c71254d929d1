package com.live.qiusuba.data

import androidx.compose.runtime.snapshots.SnapshotStateList
import p6.g_2

/**
 * llMovies starts with five empty ID slots. setLlMovies grows it and keeps IDs unique across
 * slots. ll is a SnapshotStateList, so Compose observes changes to it.
 */
data class SharedMedia(
    var poster: List<VideoInfo> = listOf(),
    var dy: List<VideoInfo> = listOf(),
    var dsj: List<VideoInfo> = listOf(),
    var zy: List<VideoInfo> = listOf(),
    var dm: List<VideoInfo> = listOf(),
    var ll: SnapshotStateList<VideoInfo> = SnapshotStateList(),

    var dyLabels: List<g_2> = listOf(),
    var dsjLabels: List<g_2> = listOf(),
    var zyLabels: List<g_2> = listOf(),
    var dmLabels: List<g_2> = listOf(),
    var llLabels: List<g_2> = listOf(),

    val llMovies: MutableList<List<Int>> = MutableList<List<Int>>(5) { listOf() }
)
