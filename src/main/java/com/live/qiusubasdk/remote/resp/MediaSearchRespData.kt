/*
 * Holds one page of media search results, with the paging fields pg, ps and total_pg.
 */
package com.live.qiusubasdk.remote.resp

data class MediaSearchRespData(
    val list: List<Media>,
    val pg: String,
    val ps: Int,
    val total_pg: Int
)
