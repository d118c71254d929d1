/*
 * ServiceResponse with mutable code and msg, carrying a flat Media list.
 */
package com.live.qiusuba.remote.resp

data class Get006Response(
    override var code: Int,
    override var msg: String?,
    val list: List<Media>
) : ServiceResponse
