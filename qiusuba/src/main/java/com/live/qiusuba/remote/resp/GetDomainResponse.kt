/*
 * Holds two domain strings, without the code and msg of ServiceResponse.
 */
package com.live.qiusuba.remote.resp

data class GetDomainResponse(
    val domain: String,
    val ipdomain: String
)
