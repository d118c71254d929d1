/*
 * Service reply whose data field holds the update check details.
 */
package com.live.qiusuba.remote.resp

data class GetCheckUpdateResponse(
    override val code: Int,
    override val msg: String?,
    val data: GetCheckUpdateResponseData
) : ServiceResponse
