/*
 * Carries one indexed media source entry whose name, url and from may each be null.
 */
package com.live.qiusubasdk.remote.resp

data class MediaSourceItem(val index: Int, val name: String?, val url: String?, val from: String?)
