/*
 * Holds an ip string and an address string, both non-null.
 */
package com.live.qiusuba.remote.resp

data class CsdnIpAddress(
    val ip: String,
    val address: String
)
