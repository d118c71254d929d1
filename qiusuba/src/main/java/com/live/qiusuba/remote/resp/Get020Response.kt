/*
 * ServiceResponse with mutable code and msg, carrying Get020ResponseListNew entries.
 */
package com.live.qiusuba.remote.resp

data class Get020Response(
    override var code: Int,
    override var msg: String?,
    val list: List<Get020ResponseListNew>
) : ServiceResponse
