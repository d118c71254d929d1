/*
 * Update check details: a download URL and an integer version number.
 */
package com.live.qiusuba.remote.resp

data class GetCheckUpdateResponseData(
    val downLoadUrl: String,
    val version: Int
)
