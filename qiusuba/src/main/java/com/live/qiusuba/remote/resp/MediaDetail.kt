/*
 * Holds one media item's details as a flat data class of text fields, counts, IDs and scores.
 */
package com.live.qiusuba.remote.resp

/**
 * Score, PlayCount and PlayDuration are nullable String, while IDs and counts are non-null Int.
 * Author is Any?, so it accepts any value or null. Data-class equality compares every property.
 */
data class MediaDetail(
    val AF1: String?,
    val AF2: String?,
    val AF3: String?,
    val AF4: String?,
    val AF5: String?,
    val AreaName: String?,
    val AreaNamePinYin: String?,
    val ArtSummary: String?,
    val Author: Any?,
    val ClassID: Int,
    val ClassName: String?,
    val Content: String?,
    val CreateDate: String?,
    val CurrentPlayNum: String?,
    val DownCount: Int,
    val Folder: String?,
    val HashValue: Int,
    val ID: Int,
    val ImgUrl: String?,
    val Keyword: String?,
    val LanguageName: String?,
    val LanguageNamePinYin: String?,
    val MoiveStatus: String?,
    val ParentClassID: Int,
    val PlayCount: String?,
    val PlayDuration: String?,
    val Score: String?,
    val Status: Int,
    val Title: String?,
    val TjCount: Int,
    val TjTime: String?,
    val UpCount: Int,
    val UpdatedDate: String?,
    val UserID: Int,
    val ViewCount: Int,
    val WebsiteID: Int
)
