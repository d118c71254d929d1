/*
 * Pairs ServiceResponse's code and msg with a non-null MediaSearchRespData.
 */
package com.live.qiusuba.remote.resp

data class MediaSearchResp(
    override val code: Int,
    override val msg: String?,
    val data: MediaSearchRespData
) : ServiceResponse
