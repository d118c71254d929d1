/*
 * Keeps the slots of Global.sharedMedia.llMovies disjoint by Media ID; the lock keeps each
 * read-filter-write sequence from interleaving with another caller's.
 */
package com.live.qiusuba.data

import com.live.qiusuba.remote.resp.Media

// 先去掉其他位置已用的影片；够majority个时取前majority个写入并返回true，不够时strict为false则返回false和过滤后的列表，否则全部写入并返回true
@Synchronized
fun setLlMovies(
    index: Int,
    add: List<Media>,
    majority: Int,
    strict: Boolean = false
): Pair<Boolean, List<Media>> {
    // Pads with empty slots so index is valid, e.g. size 5 and index 6 adds two.
    if (index >= Global.sharedMedia.llMovies.size) {
        Global.sharedMedia.llMovies.addAll(List(index - Global.sharedMedia.llMovies.size + 1) { mutableListOf<Int>() })
    }

    // Only other slots' IDs are excluded, so this slot may keep its previous IDs.
    val ls = Global.sharedMedia.llMovies.filterIndexed { _index, _ -> index!=_index }.flatMap { it }
    val filtered = add.filter { it.ID !in ls }
    if (filtered.size >= majority) {
        val timelines = filtered.take(majority)
        Global.sharedMedia.llMovies[index] = timelines.map { it.ID }
        return Pair(true, timelines)
    }
    if (!strict) return Pair(false, filtered)

    Global.sharedMedia.llMovies[index] = filtered.map { it.ID }
    return Pair(true, filtered)
}
