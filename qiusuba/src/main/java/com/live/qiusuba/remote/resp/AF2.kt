/*
 * Holds a tag's TagName, its TagNamePinYin string and an integer TagType.
 */
package com.live.qiusuba.remote.resp

data class AF2(
    val TagName: String,
    val TagNamePinYin: String,
    val TagType: Int
)
