/*
 * Stores one column of media IDs in the shared llMovies list, dropping any media whose ID already
 * sits in another column.
 */
package com.live.qiusubasdk.data

import com.live.qiusubasdk.remote.resp.Media

/**
 * 设置电影栏目
 */
@Synchronized
fun setLlMovies(idx: Int, add: List<Media>, count: Int, isClear: Boolean = false): Pair<Boolean, List<Media>> {
    val llMovies = Global.sharedMedia.llMovies
    if (idx >= llMovies.size) {
        // Pads the list with empty columns so that idx is a valid index.
        llMovies.addAll(List(idx - llMovies.size + 1) { mutableListOf() })
    }


    val llMoviesFine = llMovies.filterIndexed { i, _ -> idx != i }.flatten()

    //添加不重复的数据
    val tmp = add.filter { a -> a.ID !in llMoviesFine }

    // For example, with count 3, five fresh items give (true, first three), while two give (false,
    // both) unless isClear, which accepts them.
    val addNew = if (isClear || tmp.size >= count) tmp.take(count) else tmp //用新的
    val ret = Pair(isClear || tmp.size >= count, addNew)

    // the column is only replaced when the new data is accepted
    if (ret.first) llMovies[idx] = addNew.map { it.ID }.toMutableList()

    return ret
}
