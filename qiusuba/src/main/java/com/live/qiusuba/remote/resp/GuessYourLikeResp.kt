/*
 * Service reply holding a list of Media items.
 */
package com.live.qiusuba.remote.resp

data class GuessYourLikeResp(
    override val code: Int,
    override val msg: String?,
    val list: List<Media>,
) : ServiceResponse
