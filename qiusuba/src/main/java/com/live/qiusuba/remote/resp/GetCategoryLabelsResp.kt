/*
 * ServiceResponse with mutable code and msg, carrying GetCategoryLabelsRespData groups.
 */
package com.live.qiusuba.remote.resp

data class GetCategoryLabelsResp(
    override var code: Int,
    override var msg: String?,
    val data: List<GetCategoryLabelsRespData>
) : ServiceResponse
