/*
 * Holds a list of Media alongside the pg, ps and total_pg values.
 */
package com.live.qiusuba.remote.resp

data class MediaSearchRespData(
    val list: List<Media>,
    val pg: String,
    val ps: Int,
    val total_pg: Int,
)
