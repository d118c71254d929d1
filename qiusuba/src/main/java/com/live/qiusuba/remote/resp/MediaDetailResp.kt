/*
 * Pairs ServiceResponse's code and msg with one MediaDetail, held in list.
 */
package com.live.qiusuba.remote.resp

data class MediaDetailResp(
    override val code: Int,
    override val msg: String?,
    val list: MediaDetail
) : ServiceResponse
