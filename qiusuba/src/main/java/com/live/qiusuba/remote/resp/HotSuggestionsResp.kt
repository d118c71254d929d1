/*
 * Carries the hot search titles together with the code and msg that every ServiceResponse reports.
 */
package com.live.qiusuba.remote.resp

/** The hot searches: their titles, most watched first. */
data class HotSuggestionsResp(
    override val code: Int,
    override val msg: String?,
    val list: List<HotSuggestion>,
) : ServiceResponse

data class HotSuggestion(val title: String)
