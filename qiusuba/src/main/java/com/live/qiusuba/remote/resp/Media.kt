/*
 * One media item: ID, ImgUrl and Title are required, the other eight fields nullable.
 */
package com.live.qiusuba.remote.resp

data class Media(
    val AF2: Any?,
    val AF3: Any?,
    val AF4: Any?,
    val AF5: Any?,
    val ArtSummary: String?,
    val CurrentPlayNum: String?,
    val ID: Int,
    val ImgUrl: String,
    val Keyword: String?,
    val Score: String?,
    val Title: String,
)
