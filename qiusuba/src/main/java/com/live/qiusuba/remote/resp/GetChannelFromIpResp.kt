/*
 * Service reply carrying an IP address, a domain and an rds flag.
 */
package com.live.qiusuba.remote.resp

data class GetChannelFromIpResp(
    override val code: Int,
    override val msg: String?,
    val ip: String,
    val domain: String,
    val rds: Boolean
): ServiceResponse
