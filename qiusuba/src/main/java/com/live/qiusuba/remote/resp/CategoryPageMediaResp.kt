/*
 * ServiceResponse with read-only code and nullable msg, carrying a list of CardMedia groups.
 */
package com.live.qiusuba.remote.resp

data class CategoryPageMediaResp(
    override val code: Int,
    override val msg: String?,
    val data: List<CardMedia>
) : ServiceResponse
