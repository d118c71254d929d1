/*
 * Groups CategoryLabelData items under a name and an integer type.
 */
package com.live.qiusuba.remote.resp

data class GetCategoryLabelsRespData(
    val list: List<CategoryLabelData>,
    val type: Int,
    val name: String,
)
