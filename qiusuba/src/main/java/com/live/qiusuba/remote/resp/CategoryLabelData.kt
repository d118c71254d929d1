/*
 * Holds two string values, l and v, with no other behavior.
 */
package com.live.qiusuba.remote.resp

data class CategoryLabelData(
    val l: String,
    val v: String,
)
