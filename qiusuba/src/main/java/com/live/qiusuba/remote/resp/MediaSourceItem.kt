/*
 * Pairs an index with a name and url, each of which may be null.
 */
package com.live.qiusuba.remote.resp

data class MediaSourceItem(
    val index: Int,
    val name: String?,
    val url: String?,
)
