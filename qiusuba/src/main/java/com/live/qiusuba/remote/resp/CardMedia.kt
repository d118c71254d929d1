/*
 * Pairs one name with the list of Media items grouped under it.
 */
package com.live.qiusuba.remote.resp

data class CardMedia(val list: List<Media>, val name: String)
