/*
 * Holds per-category VideoInfo lists and their CategoryLabelGroup lists in one mutable container;
 * ll is a SnapshotStateList, so Compose observes its changes.
 */
package com.live.qiusuba.data

import androidx.compose.runtime.snapshots.SnapshotStateList
import model.CategoryLabelGroup

/**
 * llMovies starts with five empty ID slots and is grown by setLlMovies.
 */
data class SharedMedia(
    var poster: List<VideoInfo> = listOf(),
    var dy: List<VideoInfo> = listOf(),
    var dsj: List<VideoInfo> = listOf(),
    var zy: List<VideoInfo> = listOf(),
    var dm: List<VideoInfo> = listOf(),
    var ll: SnapshotStateList<VideoInfo> = SnapshotStateList(),

    var dyLabels: List<CategoryLabelGroup> = listOf(),
    var dsjLabels: List<CategoryLabelGroup> = listOf(),
    var zyLabels: List<CategoryLabelGroup> = listOf(),
    var dmLabels: List<CategoryLabelGroup> = listOf(),
    var llLabels: List<CategoryLabelGroup> = listOf(),

    val llMovies: MutableList<List<Int>> = MutableList<List<Int>>(5) { listOf() }
)
