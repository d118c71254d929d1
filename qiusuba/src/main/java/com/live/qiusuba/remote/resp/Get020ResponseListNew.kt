/*
 * Per-tag entry with TagId and TagName and two separate Media lists, List_new and List_rand.
 */
package com.live.qiusuba.remote.resp

data class Get020ResponseListNew(
    val List_new: List<Media>,
    val List_rand: List<Media>,
    val TagId: String,
    val TagName: String,
)
