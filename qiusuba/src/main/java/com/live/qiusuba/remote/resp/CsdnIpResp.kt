/*
 * ServiceResponse whose data is a single CsdnIpAddress rather than a list.
 */
package com.live.qiusuba.remote.resp

data class CsdnIpResp(
    override val code: Int,
    override val msg: String?,
    val data: CsdnIpAddress
) : ServiceResponse
